// Stand-in for Alibaba IM's ContactsFragment: an empty contacts page, no server, written for this project.
package com.alibaba.mobileim.ui.contact;

import android.support.v4.app.Fragment;

public class ContactsFragment extends Fragment {
}
