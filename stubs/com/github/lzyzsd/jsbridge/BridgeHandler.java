// Stand-in for lzyzsd JsBridge's BridgeHandler: a native handler the page calls by name, written for this project.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
