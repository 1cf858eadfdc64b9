/*
 * A scan result that cannot be changed: the text that was read and the hash of the asking
 * function, both fixed at construction.
 */
package com.midelia.zhwy.event;

/**
 * What QrCodeActivity read, with the hash of the page's function that asked for the scan (0 when none did).
 */
public class QrCodeResultEvent {

    private final String url;
    private final int eventHashCode;

    public QrCodeResultEvent(String url, int eventHashCode) {
        this.url = url;
        this.eventHashCode = eventHashCode;
    }

    public String getUrl() {
        return url;
    }

    public int getEventHashCode() {
        return eventHashCode;
    }
}
