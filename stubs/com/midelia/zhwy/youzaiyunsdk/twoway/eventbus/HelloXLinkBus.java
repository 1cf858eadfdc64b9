// Stand-in for the xlink P2P camera SDK's bus bean (a device SDK): the P2P link to a device is up.
package com.midelia.zhwy.youzaiyunsdk.twoway.eventbus;

public class HelloXLinkBus {
}
