/*
 * Builds an AuthWorker from the config once, in the constructor. execute dispatches with a fixed
 * request code. dispatch stores the code and listener, then runs the worker only for a non-null
 * listener, so a null listener starts no login.
 */
package com.calsalio.open.lib.auth.core;

import android.content.Context;

import com.calsalio.open.lib.auth.listener.AuthListener;

/**
 * 授权请求分发
 * 
 */
public class AuthTask {
	private Context context;
	private AuthConfig config;
	private AuthWorker worker;
	private AuthListener listener;
	private int requestCode = 0;

	public AuthTask(Context context, AuthConfig config) {
		this.context = context;
		this.config = config;
		worker = new AuthWorker(context, config);
	}

	public void execute(AuthListener listener) {

		dispatch(32973, listener);
	}

	private void dispatch(int requestCode, AuthListener listener) {
		this.requestCode = requestCode;
		this.listener = listener;

		// 执行登录动作
		if (listener != null) {
			worker.run(listener);
		}
	}

}
