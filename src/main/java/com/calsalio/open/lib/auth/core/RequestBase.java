/*
 * Base for requests served by the web page: a subclass writes its state to a Bundle in saveState,
 * reads it back in restoreState, and handles activity results.
 */
package com.calsalio.open.lib.auth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * A request the SDK's web page serves; its state travels in the page's Bundle.
 */
public abstract class RequestBase {
    protected Context context;
    protected LauncherType launcherType;

    public RequestBase(Context context) {
        this.context = context;
    }

    protected abstract void restoreState(Bundle savedInstanceState);

    public abstract void saveState(Bundle outState);

    public abstract void onActivityResult(Activity activity, int requestCode);
}
