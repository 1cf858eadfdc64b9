// Stand-in for the xlink P2P camera SDK's constants (a device SDK): media session kinds and options.
package com.midelia.zhwy.youzaiyunsdk.twoway.util;

public class Constant {
    public static final int HIDEOVIDEO = 2;
    public static final int MIDDLEVIDEO = 1;
    public static final int AUDIO = 3;
    public static final int _XLOUDRES_OPT_READ = 1;
}
