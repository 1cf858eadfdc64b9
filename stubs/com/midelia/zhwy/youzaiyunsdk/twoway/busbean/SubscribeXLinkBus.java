// Stand-in for the xlink P2P camera SDK's bus bean (a device SDK): signed in, devices may be subscribed now.
package com.midelia.zhwy.youzaiyunsdk.twoway.busbean;

public class SubscribeXLinkBus {
}
