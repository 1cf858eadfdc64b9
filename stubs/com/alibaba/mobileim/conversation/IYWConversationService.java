// Stand-in for Alibaba IM's conversation service: a local unread count with change listeners, no server, written for this project.
package com.alibaba.mobileim.conversation;

import java.util.ArrayList;
import java.util.List;

public class IYWConversationService {

    private final List<IYWConversationUnreadChangeListener> listeners = new ArrayList<>();
    private int allUnreadCount;

    public void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        listeners.add(listener);
    }

    public void removeTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        listeners.remove(listener);
    }

    public int getAllUnreadCount() {
        return allUnreadCount;
    }

    /** What the IM host does when messages arrive or are read: sets the count and tells the listeners. */
    public void setAllUnreadCount(int count) {
        allUnreadCount = count;
        for (IYWConversationUnreadChangeListener listener : new ArrayList<>(listeners)) {
            listener.onUnreadChange();
        }
    }
}
