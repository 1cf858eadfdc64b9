// Stand-in for the Ping++ payment SDK: there is no payment service here, so every payment answers unpaid unless a test sets the answer.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/**
 * createPayment opens {@link PaymentActivity} for the charge; its answer comes back to the
 * activity's onActivityResult under {@link #REQUEST_CODE_PAYMENT} with the extras "pay_result"
 * ("success", "fail", "cancel" or "invalid") and "error_msg".
 */
public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 0x5052;

    static String result = "fail";

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class).putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** For tests only: the answer the next payments give instead of the unpaid "fail". */
    public static void setResultForTest(String payResult) {
        result = payResult == null ? "fail" : payResult;
    }
}
