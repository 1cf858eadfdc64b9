// Stand-in for the WeChat SDK's BaseReq: a request the app hands to WeChat, written for this project.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
