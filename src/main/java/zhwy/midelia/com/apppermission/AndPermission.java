/*
 * Checks, asks for and reports Android runtime permissions. with() builds a Request; start()
 * delivers at once when all are granted, may pause at a RationaleListener for permissions denied
 * before, and otherwise resume() stores the request in PermissionActivity.sRequest and opens that
 * screen, which calls deliver() after the system answers. deliver() reports the live grant state,
 * so every path ends the same way; SettingDialog sends the user to system settings for permissions
 * denied for good.
 */
package zhwy.midelia.com.apppermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: checks them, asks for the missing ones and reports the answer.
 */
public class AndPermission {

    public static Request with(Context context) {
        return new Request(context);
    }

    /**
     * True only when every listed permission is granted; an empty list gives true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when one of the denied permissions was denied with "don't ask again", so only the
     * system settings can grant it.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        // shouldShowRequestPermissionRationale is also false for a permission never asked, so pass
        // only permissions just denied.
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A dialog whose positive button opens this app's system settings page for result with
     * requestCode.
     */
    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    /**
     * A dialog that explains the request and then resumes or cancels it.
     */
    public static AlertDialog.Builder rationaleDialog(Context context, final Rationale rationale) {
        // Not cancelable, so the user must choose: the positive button resumes the request, the
        // negative one cancels it.
        return new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("友好提醒")
                .setMessage("您已拒绝过我们申请授权，请您同意授权，否则功能无法正常使用！")
                .setPositiveButton("好，给你", (dialog, which) -> rationale.resume())
                .setNegativeButton("我拒绝", (dialog, which) -> rationale.cancel());
    }

    public static class Request implements Rationale {

        private final Context context;
        private int requestCode;
        /**
         * Empty until permission() is called; with no permissions, start() delivers onSucceed with
         * an empty list.
         */
        private String[] permissions = new String[0];
        /**
         * May stay null; deliver() then reports nothing.
         */
        private PermissionListener callback;
        private RationaleListener rationaleListener;

        Request(Context context) {
            this.context = context;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request callback(PermissionListener callback) {
            this.callback = callback;
            return this;
        }

        public Request rationale(RationaleListener rationaleListener) {
            this.rationaleListener = rationaleListener;
            return this;
        }

        public void start() {
            // Nothing to ask: report success without opening any screen.
            if (hasPermission(context, permissions)) {
                deliver();
                return;
            }
            // The rationale check needs an Activity; with any other context the system is asked
            // directly.
            if (rationaleListener != null && context instanceof Activity) {
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                        // The listener owns the request now and must call resume() or cancel();
                        // nothing else happens until it does.
                        rationaleListener.showRequestPermissionRationale(requestCode, this);
                        return;
                    }
                }
            }
            resume();
        }

        @Override
        public void resume() {
            // Set before startActivity so PermissionActivity finds it when the answer comes;
            // requests must not overlap, as a second resume() replaces the first before it hears
            // back.
            PermissionActivity.sRequest = this;
            Intent intent = new Intent(context, PermissionActivity.class)
                    .putExtra(PermissionActivity.KEY_PERMISSIONS, permissions);
            // Starting an activity from a non-Activity context needs a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public void cancel() {
            // Reports the current state, which, since start() found something missing, normally
            // ends in onFailed.
            deliver();
        }

        /** Reports the permissions' current state to the callback. */
        void deliver() {
            if (callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Checks each permission again instead of using the system's result array, e.g. CAMERA
            // granted and RECORD_AUDIO denied gives onFailed(requestCode, [RECORD_AUDIO]).
            for (String permission : permissions) {
                (hasPermission(context, permission) ? granted : denied).add(permission);
            }
            if (denied.isEmpty()) {
                callback.onSucceed(requestCode, granted);
            } else {
                callback.onFailed(requestCode, denied);
            }
        }
    }

    public static class SettingDialog {

        private final Activity activity;
        private final int requestCode;
        /**
         * Defaults are fixed Chinese texts; the setters replace them before show().
         */
        private String title = "权限申请失败";
        private String message = "我们需要的一些权限被您拒绝，请您到设置页面手动授权，否则功能无法正常使用！";
        private String positiveButton = "好，去设置";

        SettingDialog(Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }

        public SettingDialog setTitle(String title) {
            this.title = title;
            return this;
        }

        public SettingDialog setMessage(String message) {
            this.message = message;
            return this;
        }

        public SettingDialog setPositiveButton(String positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        /**
         * The positive button opens this app's details settings page for result, so the caller
         * sees requestCode in onActivityResult and can check again; the negative button only
         * closes the dialog.
         */
        public void show() {
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveButton, (dialog, which) -> activity.startActivityForResult(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null)), requestCode))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
