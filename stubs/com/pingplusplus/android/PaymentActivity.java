// Stand-in for the Ping++ payment screen: answers at once, "invalid" for a charge without an id, else unpaid ("fail") unless a test set the answer.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "charge";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult;
        String error;
        try {
            String id = new JSONObject(getIntent().getStringExtra(EXTRA_CHARGE)).optString("id");
            payResult = id.isEmpty() ? "invalid" : Pingpp.result;
            error = id.isEmpty() ? "charge without id" : "fail".equals(payResult) ? "no payment service" : "";
        } catch (JSONException | NullPointerException e) {
            payResult = "invalid";
            error = "charge is not JSON";
        }
        setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult).putExtra("error_msg", error));
        finish();
    }
}
