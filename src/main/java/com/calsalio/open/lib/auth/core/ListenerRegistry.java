/*
 * Maps string keys to AuthListener instances for the whole process. The first getInstance call's
 * context is kept and later contexts are ignored. Map access goes through synchronized methods. A
 * null or empty key reads as null and is ignored by register and unregister, and a null listener
 * is never stored.
 */
package com.calsalio.open.lib.auth.core;

import android.content.Context;
import android.text.TextUtils;

import com.calsalio.open.lib.auth.listener.AuthListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 监听注册管理类
 * 
 */
public class ListenerRegistry {

	private static ListenerRegistry instance;

	private Context context;

	private Map<String, AuthListener> listeners;

	private ListenerRegistry(Context context) {
		this.context = context;
		listeners = new HashMap<String, AuthListener>();
	}

	public static synchronized ListenerRegistry getInstance(Context context) {
		if (instance == null) {
			instance = new ListenerRegistry(context);
		}
		return instance;
	}

	public synchronized AuthListener getListener(String key) {
		return TextUtils.isEmpty(key) ? null : listeners.get(key);
	}

	public synchronized void register(String key, AuthListener listener) {
		if (!TextUtils.isEmpty(key) && listener != null) {
			listeners.put(key, listener);
		}
	}

	public synchronized void unregister(String key) {
		if (!TextUtils.isEmpty(key)) {
			listeners.remove(key);
		}
	}

	public String newKey() {
		// The key is the current time in milliseconds as a decimal string, so 1234567 ms gives
		// "1234567". Two calls in the same millisecond return the same key, and the second
		// registration replaces the first.
		return String.valueOf(System.currentTimeMillis());
	}

}
