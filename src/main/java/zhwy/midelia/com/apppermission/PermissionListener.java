/*
 * Receives a permission request's outcome: onSucceed with every permission when all are granted,
 * otherwise onFailed with only the denied ones.
 */
package zhwy.midelia.com.apppermission;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface PermissionListener {

    void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    void onFailed(int requestCode, @NonNull List<String> deniedPermissions);
}
