/*
 * onCreate loads the url extra into the bridge web view, and the back key walks the page's history
 * before leaving the screen. For a payment, setLastFunction must store the page's callback and
 * charge id before the payment starts. onActivityResult then answers that callback once with
 * result, chargeId and errorMsg, and clears it. Picked images come back through the same method
 * and go to the page function named in the result.
 */
package com.midelia.zhwy.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.BaseActivity;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.ui.WebApiImageSelectorActivity;
import com.midelia.zhwy.util.LiteBleHelper;
import com.pingplusplus.android.Pingpp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An H5 page in its own screen: the extras url, title and type. The page's title and loading
 * calls show here (through CommonEventHandler); a payment's result and picked images go back to
 * the page.
 */
public class CommonWebActivity extends BaseActivity {

    protected BaseBridgeWebView webView;
    /**
     * Held only between setLastFunction and the payment result. It is cleared after one answer, so
     * a second result finds nothing to call.
     */
    private CallBackFunction lastFunction;
    private String chargeId;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        webView = (BaseBridgeWebView) findViewById(R.id.webView);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** The page's function waiting for the result of the payment of chargeId. */
    public void setLastFunction(CallBackFunction function, String chargeId) {
        this.lastFunction = function;
        this.chargeId = chargeId;
    }

    public BaseBridgeWebView getWebView() {
        return webView;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LiteBleHelper sees every result, even one with no data, because the null check comes
        // after it.
        LiteBleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // A payment result that arrives while no function is waiting is dropped.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && lastFunction != null) {
            JSONObject result = new JSONObject();
            try {
                // Example: pay_result P with no error_msg gives {"result":"P","chargeId":"<id>"},
                // because org.json's put with a null value leaves the key out.
                result.put("result", data.getStringExtra("pay_result"));
                result.put("chargeId", chargeId);
                result.put("errorMsg", data.getStringExtra("error_msg"));
            } catch (JSONException e) {
                // keys and values are plain strings
            }
            lastFunction.onCallBack(result.toString());
            lastFunction = null;
        } else if (requestCode == WebApiImageSelectorActivity.REQUEST_WEB_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("outputList");
            JSONArray paths = new JSONArray();
            // A missing outputList counts as no images, so the page still gets an answer, an empty
            // array "[]".
            for (String image : images == null ? new ArrayList<String>() : images) {
                // Each picked path is turned into a URL under the fixed scheme prefix, and the
                // path keeps its own leading slash.
                paths.put("liefengimg://photo/" + image);
            }
            // The function name comes back in the result, so this one activity can serve any page
            // function that asks for images.
            webView.callHandler(data.getStringExtra(WebApiImageSelectorActivity.EXTRA_FUNCTION_NAME), paths.toString(), null);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
