/*
 * Starts authorization with the application context, the app id and key from HetAuthMess, and
 * baseUrl as the redirect URI. The callback is wrapped in a CallbackAdapter and passed to a new
 * AuthTask built from that config. Each start call replaces the context, config and task fields.
 */
package com.calsalio.open.lib.auth.core;

import android.content.Context;

import com.calsalio.basic.AppDelegate;
import com.calsalio.open.lib.auth.HetAuthMess;
import com.calsalio.open.lib.callback.AuthCallback;

public class AuthLauncher {

	private Context context;
	private AuthConfig config;
	private AuthTask task;
	public static final String baseUrl = "http://www.auth.example";

	/**
	 * 授权
	 * 
	 * @param listener
	 */
	public void start(AuthCallback listener) {
		this.context = AppDelegate.getAppContext();

		config = new AuthConfig(context, HetAuthMess.getInstance().getAppId(),
				baseUrl, HetAuthMess.getInstance().getAppKey());

		task = new AuthTask(context, config);
		task.execute(new CallbackAdapter(context, listener));

	}

	/**
	 * 授权
	 * 
	 * @param loginTitle
	 *            登录页面标题
	 * @param listener
	 */
	public void start(String loginTitle, AuthCallback listener) {
		this.context = AppDelegate.getAppContext();

		// This overload uses the String-title constructor, so toBundle includes loginTitle
		// whenever it is non-empty.
		config = new AuthConfig(context, HetAuthMess.getInstance().getAppId(),
				baseUrl, HetAuthMess.getInstance().getAppKey(), loginTitle);

		task = new AuthTask(context, config);
		task.execute(new CallbackAdapter(context, listener));
	}
}
