/*
 * An AUTH request that saves its AuthConfig, and its listener by registry key, into a Bundle and
 * restores them from it. On result code 3 it notifies the listener and closes the browser activity
 * tied to the key.
 */
package com.calsalio.open.lib.auth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calsalio.open.lib.auth.listener.AuthListener;
import com.calsalio.open.lib.ui.HetWebViewActivity;

/**
 * 授权请求
 * 
 */
public class AuthRequest extends RequestBase {

	public static final String AUTH_INFO_KEY = "key_authinfo";
	public static final String LISTENER_KEY = "key_listener";

	private AuthConfig authInfo;
	private AuthListener listener;
	private String listenerKey;

	public AuthRequest(Context context) {
		super(context);
		this.launcherType = LauncherType.AUTH;
	}

	@Override
	protected void restoreState(Bundle savedInstanceState) {
		Bundle infoBundle = savedInstanceState.getBundle(AUTH_INFO_KEY);
		if (infoBundle != null) {
			// Only the three credential fields are restored; the login title is lost.
			authInfo = AuthConfig.fromBundle(context, infoBundle);
		}

		listenerKey = savedInstanceState.getString(LISTENER_KEY);
		if (!TextUtils.isEmpty(listenerKey)) {
			listener = ListenerRegistry.getInstance(context).getListener(
					listenerKey);
		}
	}

	@Override
	public void saveState(Bundle outState) {
		if (authInfo != null) {
			outState.putBundle(AUTH_INFO_KEY, authInfo.toBundle());
		}

		if (listener != null) {
			ListenerRegistry registry = ListenerRegistry.getInstance(context);
			// Each save makes a new millisecond key and replaces listenerKey, while entries under
			// earlier keys stay registered.
			listenerKey = registry.newKey();
			registry.register(listenerKey, listener);
			outState.putString(LISTENER_KEY, listenerKey);
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode) {
		switch (requestCode) {
		case 3:
			if (listener != null) {
				listener.onReturned();
			}

			// Runs even with no listener; listenerKey is null unless the state was saved or
			// restored.
			HetWebViewActivity.closeBrowser(activity, listenerKey);
			break;
		default:
			break;
		}
	}

	public AuthConfig getAuthInfo() {
		return authInfo;
	}

	public void setAuthInfo(AuthConfig authInfo) {
		this.authInfo = authInfo;
	}

	public AuthListener getListener() {
		return listener;
	}

	public String getListenerKey() {
		return listenerKey;
	}

	public void setListener(AuthListener listener) {
		this.listener = listener;
	}

}
