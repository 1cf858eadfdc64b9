/*
 * Hosts the IM kit's contacts list. When no IM kit is available, the activity closes at once.
 * Otherwise it registers itself as the shared login helper's current activity and places the kit's
 * contacts fragment in its container. A new intent removes that fragment and closes the screen,
 * and onDestroy clears the helper's current activity.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.mobileim.ui.contact.ContactsFragment;
import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.BaseActivity;
import com.midelia.zhwy.util.IMLoginHelper;

public class AddressInfoActivity extends BaseActivity {
    ContactsFragment contactsFragment;
    IMLoginHelper helper;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getSupportFragmentManager().beginTransaction().remove(contactsFragment).commit();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is assigned before the early finish so that onDestroy, which still runs after
        // that finish, can call it.
        helper = IMLoginHelper.getInstance();
        if (helper.getIMKit() == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_address_info);

        helper.setCurrentActivity(this);
        contactsFragment = helper.getIMKit().getContactsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.ContainerLinearLayout, contactsFragment).commit();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        helper.setCurrentActivityNull();
    }
}
