/*
 * Names the six targets that a CommonShareBaseBean can be shared to.
 */
package com.calsalio.share.manager;

public enum CommonSharePlatform {
    SinaWeibo, WeixinFriend, WeixinFriendCircle, QQ_Friend, QQ_Weibo, QQ_Zone
}
