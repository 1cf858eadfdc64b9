/*
 * Both the incoming text and the result use the key "Healthtips", so the caller reads back the
 * same extra it sent. Leaving with Back finishes without setResult, so the caller gets
 * RESULT_CANCELED and no data.
 */
package com.midelia.zhwy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.ToolbarActivity;

/**
 * The morning call's health tip: edits the "Healthtips" extra and saves it back under that name.
 */
public class EditHealthTpsActivity extends ToolbarActivity {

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
        setTitle("健康贴士");
        EditText text = (EditText) findViewById(R.id.et_text);
        text.setText(getIntent().getStringExtra("Healthtips"));
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            Intent data = new Intent();
            // An empty box is returned as an empty string, not left out.
            data.putExtra("Healthtips", text.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
