/*
 * The call's presenter comes in through the constructor and is kept in a final field. For that
 * reason the ValidFragment lint check, which expects fragments built without arguments, is
 * suppressed. The send button trims the text and passes it to sendRemoteVideoMsg. Only on a 0
 * result does it append the text to the list and clear the input.
 */
package com.midelia.zhwy.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.presenter.impl.RemoteVideoPresenterImpl;

/**
 * The call's chat tab: texts typed here go to the other family through the call's presenter and
 * are listed once sent.
 */
@SuppressLint("ValidFragment")
public class RemoteVideoChatFragment extends Fragment {

    private final RemoteVideoPresenterImpl mPresenter;

    public RemoteVideoChatFragment(RemoteVideoPresenterImpl presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_video_chat, container, false);
        EditText input = (EditText) view.findViewById(R.id.edit_msg);
        TextView list = (TextView) view.findViewById(R.id.tv_msgs);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // 0 counts as sent here. Any other result leaves the text in the field and off the
            // list, so it can be sent again.
            if (mPresenter.sendRemoteVideoMsg(text) == 0) {
                list.append(text + "\n");
                input.setText("");
            }
        });
        return view;
    }
}
