// Stand-in for Alibaba IM's IYWConversationUnreadChangeListener: told when the total unread count changes, written for this project.
package com.alibaba.mobileim.conversation;

public interface IYWConversationUnreadChangeListener {

    void onUnreadChange();
}
