package com.calsalio.open.lib.auth.core;

/**
 * 通用类型
 * 
 */
enum LauncherType {
	/**
	 * AuthHelper stores this value in bundles as a Serializable under "key_launcher".
	 */
	AUTH, // 授权
	SHARE, // 分享
	WIDGET, COMMON
}
