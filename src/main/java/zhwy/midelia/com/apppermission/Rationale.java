package zhwy.midelia.com.apppermission;

/**
 * A request paused to explain why the permissions are needed.
 */
public interface Rationale {

    /** Gives up: the request fails. */
    void cancel();

    /** Goes on asking the system. */
    void resume();
}
