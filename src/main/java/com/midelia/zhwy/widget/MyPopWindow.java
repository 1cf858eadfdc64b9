/*
 * A focusable, full-width pop-up that edits a morning call's title and time. The two-argument
 * constructor starts with blank fields, and OK builds a fresh MorningCallVo. The three-argument
 * one fills both fields from the given call, and OK starts from Beans.createBean applied to it, so
 * its other fields are carried into the result. Either way the edited values are trimmed, the
 * pop-up closes, and the listener receives the result.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.midelia.zhwy.R;
import com.midelia.zhwy.util.Beans;
import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;

/**
 * The morning call's theme: a pop-up with its title and wake-up time. OK hands the listener a new
 * MorningCallVo, a copy of the one given with the title and time changed.
 */
public class MyPopWindow extends PopupWindow {

    public interface setOnClickLisner {
        void OnClickLisner(MorningCallVo item);
    }

    private final setOnClickLisner mLisner;
    private final MorningCallVo mVo;
    private final EditText mEtTitle;
    private final EditText mEtTiming;

    public MyPopWindow(Context context, setOnClickLisner lisner) {
        this(context, lisner, null);
    }

    public MyPopWindow(Context context, setOnClickLisner lisner, MorningCallVo vo) {
        // Focusable is set so the EditText fields can take keyboard input inside the pop-up.
        super(LayoutInflater.from(context).inflate(R.layout.pop_morningcall_theme, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mLisner = lisner;
        mVo = vo;
        View view = getContentView();
        mEtTitle = (EditText) view.findViewById(R.id.et_title);
        mEtTiming = (EditText) view.findViewById(R.id.et_timing);
        if (vo != null) {
            mEtTitle.setText(vo.getTitle());
            mEtTiming.setText(vo.getTiming());
        }
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            MorningCallVo item = mVo == null ? new MorningCallVo() : Beans.createBean(mVo, MorningCallVo.class);
            item.setTitle(mEtTitle.getText().toString().trim());
            item.setTiming(mEtTiming.getText().toString().trim());
            dismiss();
            // The listener is called without a null check, so one must always be passed; it runs
            // after dismiss.
            mLisner.OnClickLisner(item);
        });
    }

    public void showPopupWindow(View parent) {
        // Shows the pop-up below the parent view, anchored at its lower-left corner.
        showAsDropDown(parent);
    }
}
