// Stand-in for Alibaba IM's YWIMKit: one signed-in user's IM entry point, no server, written for this project.
package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.ui.contact.ContactsFragment;

public class YWIMKit {

    private final String userId;
    private final String appKey;
    private final IYWConversationService conversationService = new IYWConversationService();

    public YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public ContactsFragment getContactsFragment() {
        return new ContactsFragment();
    }
}
