/*
 * Read-only fields of one push: the action, the page type and URL, title, content and send time. A
 * nested attribute object carries a second title, so a caller chooses which title to show.
 */
package com.midelia.zhwy.vo;

/**
 * Payload of a Getui push message.
 */
public class GetuiMsgBean {

    private String action;
    private String pageType;
    private String pageUrl;
    private String title;
    private String content;
    /**
     * Held as text. PatternUtils.matcherNumber can confirm it is all digits before it is parsed as
     * milliseconds.
     */
    private String lastSendTime;
    private MsgAttribute msgAttribute;

    public String getAction() {
        return action;
    }

    public String getPageType() {
        return pageType;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLastSendTime() {
        return lastSendTime;
    }

    public MsgAttribute getMsgAttribute() {
        return msgAttribute;
    }

    public static class MsgAttribute {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
