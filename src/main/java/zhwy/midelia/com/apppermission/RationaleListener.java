/*
 * Given the paused request, the listener must call resume or cancel, or no answer ever arrives.
 */
package zhwy.midelia.com.apppermission;

/**
 * Called when the user has denied the permissions before, to explain them before asking again.
 */
public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
