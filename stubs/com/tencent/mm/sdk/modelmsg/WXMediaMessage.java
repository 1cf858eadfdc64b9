// Stand-in for the WeChat SDK's WXMediaMessage: what is shared, written for this project.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    /**
     * In the SDK this field's type is IMediaObject.
     */
    public WXWebpageObject mediaObject;
}
