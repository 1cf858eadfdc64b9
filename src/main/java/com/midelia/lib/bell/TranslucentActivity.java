/*
 * Turns a doorbell push into a prompt. It marks a guard prompt as showing, asks through
 * OpenDoorDialog, and then either finishes or opens CameraDoorActivity with the same uid and name.
 */
package com.midelia.lib.bell;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Door-bell push (DEV_UID the door camera, DEV_NICK_NAME its name): asks whether to look at the
 * door camera, which opens CameraDoorActivity; the prompt counts as showing until it is answered.
 */
public class TranslucentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorGuardStatus.getInstance().setShowing(true);
        OpenDoorDialog dialog = new OpenDoorDialog(this, getIntent().getStringExtra(CameraDoorActivity.DEV_NICK_NAME));
        // Back and outside touches cannot close the dialog, so it ends only through one of its
        // buttons, and each button finishes this activity.
        dialog.setCancelable(false);
        dialog.setButtonCallback(new OpenDoorDialog.PressCallback() {
            @Override
            public void onPressIgnore() {
                finish();
            }

            @Override
            public void onPressOpen() {
                Intent intent = new Intent(TranslucentActivity.this, CameraDoorActivity.class);
                // The extras are copied from this activity's own intent, so the camera screen gets
                // the pushed device.
                intent.putExtra(CameraDoorActivity.DEV_UID, getIntent().getStringExtra(CameraDoorActivity.DEV_UID));
                intent.putExtra(CameraDoorActivity.DEV_NICK_NAME, getIntent().getStringExtra(CameraDoorActivity.DEV_NICK_NAME));
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cleared here rather than in the callbacks, so the flag also resets if the activity is
        // destroyed some other way.
        DoorGuardStatus.getInstance().setShowing(false);
        super.onDestroy();
    }
}
