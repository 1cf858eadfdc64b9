// Stand-in for the xlink P2P camera SDK's media callback (a device SDK): raw audio or video of a session.
package com.midelia.zhwy.youzaiyunsdk.twoway.util;

public interface XlinkMediaCallBack {
    void xcloudMediaCallBack(int nSID, int mediaType, int hParam, int lParam, byte[] bytes, int nBuflen);
}
