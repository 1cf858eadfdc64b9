/*
 * Keeps one authorization request's settings in an AuthRequestConfig, which AuthRequestBuilder
 * fills and build() wraps. Because a listener cannot go into a Bundle, it is kept in the
 * process-wide ListenerRegistry and only its key is saved; readFromBundle looks the listener up
 * again by that key. The builder registers the listener as soon as it is set. handleResult later
 * notifies the listener, unregisters the key and finishes the activity. toBundle writes only
 * non-empty strings and non-zero ints, and the Bundle getters return null or 0 for absent keys, so
 * omitted values read back as their defaults.
 */
package com.calsalio.open.lib.auth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calsalio.open.lib.R;
import com.calsalio.open.lib.auth.listener.AuthListener;

/**
 * 通用处理帮助类
 * 
 */
public class AuthHelper {

	public static final String REQUEST_KEY = "key_request";

	protected Context context;
	public AuthRequestConfig config;

	public AuthRequestConfig getConfig() {
		return config;
	}

	public AuthHelper(Context context) {
		this.config = new AuthRequestConfig();
		// Both constructors force the launcher to AUTH, so a helper from build() holds AUTH
		// whatever setLauncher was given.
		this.config.launcher = LauncherType.AUTH;
		this.context = context;
	}

	public AuthHelper(AuthRequestConfig config) {
		this.config = config;
		this.config.launcher = LauncherType.AUTH;
		this.context = config.context;
	}

	public void readFromBundle(Bundle savedInstanceState) {
		config.url = savedInstanceState.getString("key_url");
		config.phone = savedInstanceState.getString("key_phone");
		// A Bundle without "key_launcher" sets the launcher to null, not to AUTH.
		config.launcher = (LauncherType) savedInstanceState
				.getSerializable("key_launcher");
		config.specifyTitle = savedInstanceState.getString("key_specify_title");
		config.navBackground = savedInstanceState.getInt("key_nav_background");
		config.navigationColor = savedInstanceState
				.getInt("key_navigation_color");

		Bundle infoBundle = savedInstanceState
				.getBundle(AuthRequest.AUTH_INFO_KEY);
		if (infoBundle != null) {
			// Only the app id, redirect URI and secret come back; the login title is not restored.
			config.authInfo = AuthConfig.fromBundle(context, infoBundle);
		}

		config.listenerKey = savedInstanceState
				.getString(AuthRequest.LISTENER_KEY);
		if (!TextUtils.isEmpty(config.listenerKey)) {
			// Yields null if the key was already unregistered or the registry holds no entry for
			// it, for example in a new process.
			config.listener = ListenerRegistry.getInstance(context)
					.getListener(config.listenerKey);
		}
	}

	public Bundle toBundle() {
		Bundle outState = new Bundle();
		if (!TextUtils.isEmpty(config.url)) {
			outState.putString("key_url", config.url);
		}

		if (!TextUtils.isEmpty(config.phone)) {
			outState.putString("key_phone", config.phone);
		}

		if (config.launcher != null) {
			outState.putSerializable("key_launcher", config.launcher);
		}

		if (!TextUtils.isEmpty(config.specifyTitle)) {
			outState.putString("key_specify_title", config.specifyTitle);
		}

		if (config.navBackground != 0) {
			outState.putInt("key_nav_background", config.navBackground);
		}

		if (config.navigationColor != 0) {
			outState.putInt("key_navigation_color", config.navigationColor);
		}

		if (config.authInfo != null) {
			outState.putBundle(AuthRequest.AUTH_INFO_KEY,
					config.authInfo.toBundle());
		}

		// The listener keeps the key it was registered under; a new key is made only when it has
		// none, so saving again adds no second entry to the registry.
		if (config.listener != null) {
			ListenerRegistry registry = ListenerRegistry.getInstance(context);
			if (TextUtils.isEmpty(config.listenerKey)) {
				config.listenerKey = registry.newKey();
			}
			registry.register(config.listenerKey, config.listener);
			outState.putString(AuthRequest.LISTENER_KEY, config.listenerKey);
		}

		return outState;
	}

	/**
	 * 处理返回Activity返回值
	 * 
	 * @param activity
	 * @param requestCode
	 */
	public void handleResult(Activity activity, int requestCode) {
		// Code 3 only calls onReturned and code 2 reports success with the login_suc text. Any
		// other code notifies nobody, but the unregistering below still runs.
		if (requestCode == 3 && config.listener != null) {
			config.listener.onReturned();
		}
		// 授权成功,添加提示
		else if (requestCode == 2 && config.listener != null) {
			String msg = activity.getString(R.string.login_suc);
			config.listener.onSuccess(msg);
		}

		// The registry is a singleton, so this context only matters if no instance exists yet.
		ListenerRegistry registry = ListenerRegistry.getInstance(activity
				.getApplicationContext());
		// The activity is finished only when a key is set. Example: a builder with a listener and
		// code 2 gives onSuccess, then unregister, then finish; without a listener the activity
		// stays open.
		if (!TextUtils.isEmpty(config.listenerKey)) {
			registry.unregister(config.listenerKey);
			activity.finish();
		}
	}

	/**
	 * Fields are package-private and written directly by AuthHelper and the builder; callers
	 * outside the package read them through the getters.
	 */
	public static class AuthRequestConfig {
		Context context;
		String url;
		String phone;
		LauncherType launcher;
		String specifyTitle;
		AuthConfig authInfo;
		AuthListener listener;
		String listenerKey;
		int navigationColor;
		int navBackground;

		public int getNavBackground() {
			return navBackground;
		}

		public int getNavigationColor() {
			return navigationColor;
		}

		public String getListenerKey() {
			return listenerKey;
		}

		public void setListenerKey(String listenerKey) {
			this.listenerKey = listenerKey;
		}

		/**
		 * @return the url
		 */
		public String getUrl() {
			return url;
		}

		/**
		 * @return the phone
		 */
		public String getPhone() {
			return phone;
		}

		/**
		 * @return the launcher
		 */
		public LauncherType getLauncher() {
			return launcher;
		}

		/**
		 * @return the specifyTitle
		 */
		public String getSpecifyTitle() {
			return specifyTitle;
		}

		/**
		 * @return the authInfo
		 */
		public AuthConfig getAuthInfo() {
			return authInfo;
		}

		/**
		 * @return the listener
		 */
		public AuthListener getListener() {
			return listener;
		}
	}

	public static class AuthRequestBuilder {

		/**
		 * Each builder fills a config of its own.
		 */
		private AuthRequestConfig config;

		/**
		 * 构造函数
		 * 
		 * @param context
		 */
		public AuthRequestBuilder(Context context) {
			config = new AuthRequestConfig();
			config.context = context;
		}

		public Context getContext() {
			return config.context;
		}

		/**
		 * 设置链接
		 * 
		 * @return
		 */
		public AuthRequestBuilder setUrl(String url) {
			config.url = url;
			return this;
		}

		/**
		 * 设置手机号
		 * 
		 * @return
		 */
		public AuthRequestBuilder setPhone(String phone) {
			config.phone = phone;
			return this;
		}

		/**
		 * 设置lanuncher
		 * 
		 * @return
		 */
		public AuthRequestBuilder setLauncher(LauncherType launcher) {
			config.launcher = launcher;
			return this;
		}

		/**
		 * 设置标题
		 * 
		 * @return
		 */
		public AuthRequestBuilder setSpecifyTitle(String specifyTitle) {
			config.specifyTitle = specifyTitle;
			return this;
		}

		/**
		 * 设置授权信息
		 * 
		 * @return
		 */
		public AuthRequestBuilder setAuthInfo(AuthConfig authInfo) {
			config.authInfo = authInfo;
			return this;
		}

		/**
		 * 设置navigationColor
		 * 
		 * @return
		 */
		public AuthRequestBuilder setNavigationColor(int navigationColor) {
			config.navigationColor = navigationColor;
			return this;
		}

		public AuthRequestBuilder setNavBackground(int navBackground) {
			config.navBackground = navBackground;
			return this;
		}

		/**
		 * 设置监听事件
		 * 
		 * @return
		 */
		public AuthRequestBuilder setListener(AuthListener listener) {
			config.listener = listener;
			if (listener != null) {
				ListenerRegistry registry = ListenerRegistry
						.getInstance(config.context);
				// Registers at once, so a key exists before any toBundle. Calling setListener
				// twice leaves the first entry in the registry. Passing null clears the listener
				// but keeps the earlier key.
				config.listenerKey = registry.newKey();
				registry.register(config.listenerKey, listener);
			}
			return this;
		}

		/**
		 * 构建
		 * 
		 * @return
		 */
		public AuthHelper build() {
			// The helper takes this same config object, so later builder calls still change the
			// built helper.
			return new AuthHelper(config);
		}
	}
}
