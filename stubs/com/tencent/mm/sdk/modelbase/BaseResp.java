// Stand-in for the WeChat SDK's BaseResp: WeChat's answer to a request (0 ok, -2 cancelled, -4 refused), written for this project.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}
