/*
 * Pairs the reply text with the sender's IP. Both are set once in the constructor and only read
 * after that.
 */
package com.midelia.zhwy.vo;

/**
 * A family box found on the LAN: its reply and its address.
 */
public class SearchDev {

    private String content;
    private String ip;

    public SearchDev(String content, String ip) {
        this.content = content;
        this.ip = ip;
    }

    public String getContent() {
        return content;
    }

    public String getIp() {
        return ip;
    }
}
