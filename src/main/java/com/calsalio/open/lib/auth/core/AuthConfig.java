/*
 * Holds the app id, redirect URI and app secret, and reads the host package name and its signature
 * hash from the Context when constructed. toBundle writes every field plus a fixed "isNew" flag.
 * fromBundle reads back only appKey, redirectUri and appSecret, and rebuilds the package name and
 * hash from the Context it is given. A round trip through a Bundle therefore drops loginTitle.
 */
package com.calsalio.open.lib.auth.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calsalio.open.lib.utils.Utility;

/**
 * 配置信息类
 * 
 */
public class AuthConfig {
	private String appId = "";
	private String redirectUri = "";
	private String appSecret = "";
	private String packageName = "";
	private String keyHash = "";
	private String loginTitle;

	public AuthConfig(Context context, String appId, String redirectUri,
			String appSecret) {
		this.appId = appId;
		this.redirectUri = redirectUri;
		this.appSecret = appSecret;
		this.packageName = context.getPackageName();

		// Computed once here for this package, so the hash depends on the Context passed to the
		// constructor.
		this.keyHash = Utility.getSign(context, packageName);
	}

	public AuthConfig(Context context, String appId, String redirectUri,
			String appSecret, int loginTitle) {
		this.appId = appId;
		this.redirectUri = redirectUri;
		this.appSecret = appSecret;
		this.packageName = context.getPackageName();

		this.keyHash = Utility.getSign(context, packageName);
		// The int is a string resource id, resolved right away; an id that does not exist makes
		// getString throw Resources.NotFoundException.
		this.loginTitle = context.getString(loginTitle);
	}

	public AuthConfig(Context context, String appId, String redirectUri,
			String appSecret, String loginTitle) {
		this.appId = appId;
		this.redirectUri = redirectUri;
		this.appSecret = appSecret;
		this.packageName = context.getPackageName();

		this.keyHash = Utility.getSign(context, packageName);
		this.loginTitle = loginTitle;
	}

	public String getLoginTitle() {
		return loginTitle;
	}

	public String getAppId() {
		return appId;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getKeyHash() {
		return keyHash;
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("appKey", appId);
		bundle.putString("redirectUri", redirectUri);
		bundle.putString("appSecret", appSecret);
		bundle.putString("packagename", packageName);
		bundle.putString("key_hash", keyHash);
		// Both null and "" leave the key out, so a reader sees null for a missing title.
		if (!TextUtils.isEmpty(loginTitle)) {
			bundle.putString("loginTitle", loginTitle);
		}
		bundle.putString("isNew", "1");
		return bundle;
	}

	public static AuthConfig fromBundle(Context context, Bundle bundle) {
		String appKey = bundle.getString("appKey");
		String redirectUri = bundle.getString("redirectUri");
		String appSecret = bundle.getString("appSecret");

		// Uses the three-argument constructor, so loginTitle is left null.
		return new AuthConfig(context, appKey, redirectUri, appSecret);
	}
}
