/*
 * Launched by Request.resume with the permission names as an extra, it asks the system once, then
 * hands control back to the static sRequest, whose deliver() reads the live grant state rather
 * than grantResults.
 */
package zhwy.midelia.com.apppermission;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * Invisible screen that asks the system for permissions and hands the answer to the waiting
 * request, then closes.
 */
public class PermissionActivity extends Activity {

    static final String KEY_PERMISSIONS = "permissions";

    /** The request waiting for its answer. */
    static AndPermission.Request sRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a recreated screen does not ask twice.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(KEY_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AndPermission.Request request = sRequest;
        // Cleared before deliver() so a callback that starts a new request keeps its own sRequest.
        sRequest = null;
        if (request != null) {
            request.deliver();
        }
        finish();
        // Zero animations, so the screen closes without a visible transition.
        overridePendingTransition(0, 0);
    }
}
