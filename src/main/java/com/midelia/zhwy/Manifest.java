/*
 * Holds one permission name as a compile-time string constant for code that references it.
 */
package com.midelia.zhwy;

public final class Manifest {
    public static final class permission {
        public static final String guangsheng = "getui.permission.GetuiService.com.selrorel.guangsheng";
    }
}
