/*
 * Shows the terms of use. onCreate requests the terms from the API singleton on an IO thread. Back
 * on the main thread, it either renders the returned HTML in the WebView or logs the failure
 * description; request errors are logged as well. The Subscription is kept so onDestroy can
 * unsubscribe and drop a result that arrives after the screen is gone.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.ToolbarActivity;
import com.midelia.zhwy.mvp.gslogin.presenter.GsTermPresenterIml;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GsTermsActivitiy extends ToolbarActivity {
    private static final String TAG = "GsTermsActivitiy";

    WebView webview;
    private Subscription subscription;

    /**
     * Starts this screen from any Context without extras; the terms are fetched inside the screen
     * itself.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, GsTermsActivitiy.class);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_terms;
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        // A new presenter instance is created on every call.
        return new GsTermPresenterIml(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview = (WebView) findViewById(R.id.gs_webview);
        setTitle("使用条款");
        setNavigationIcon(R.drawable.ic_arrow_back);

        // subscribeOn moves the request off the main thread. observeOn brings the result back, so
        // the WebView is touched only on the main thread.
        subscription = SelrorelFactory.getGsBasicApiSingleton().sysTerm().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(termVoDataValue -> {
                    if (termVoDataValue.isSuccess()) {
                        String content = termVoDataValue.getData().getTermVal();
                        // The term value is the HTML itself and is loaded as data with no base
                        // URL.
                        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    } else {
                        Log.i(TAG, "sysTerm: " + termVoDataValue.getDesc());
                    }
                }, throwable -> Log.i(TAG, "sysTerm: " + throwable.toString()));


    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a pending response from writing into the
        // WebView of a destroyed screen.
        subscription.unsubscribe();
        super.onDestroy();
    }


}
