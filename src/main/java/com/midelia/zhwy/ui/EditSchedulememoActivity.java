/*
 * Pre-fills the shared edit-text layout from the caller's extra and returns RESULT_OK with the
 * text on save. Leaving with Back sets no result, so the caller receives no data and keeps its
 * memo.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.ToolbarActivity;

/**
 * The morning call's schedule memo: edits the "memo" extra and saves it back as "memo", with
 * "voiceIdList" (no voice memo is recorded here, so it is empty).
 */
public class EditSchedulememoActivity extends ToolbarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_text;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("日程备忘");
        EditText text = (EditText) findViewById(R.id.et_text);
        text.setText(getIntent().getStringExtra("memo"));
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("memo", text.getText().toString());
            // The key is always present, so the caller's getStringExtra gets "" here rather than
            // null.
            data.putExtra("voiceIdList", "");
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
