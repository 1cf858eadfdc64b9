/*
 * Shared constants: identifier and key strings for external services, key strings such as UserName
 * and Pwd, and the string flags one and zero.
 */
package com.midelia.zhwy.constant;

public class ApiKey {


    public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";


    public static final String X_LC_Id = "X_LC_ID_PLACEHOLDER";
    public static final String X_LC_Key = "X_LC_KEY_PLACEHOLDER";

    public static final String userNameString = "UserName";
    public static final String pwdString = "Pwd";
    public static final String userId = "UserID";

    public static final int CameraDelte = 10001;

    public static final String H5_OfflinePackage = "H5_OfflinePackage";

    public static final String DOORPWD_MAP = "DOORPWD_MAP";
    public static final String BleOpenDoorRecord = "BleOpenDoorRecord";
    public static final String OPENDOORPWD = "OPENDOORPWD";

    public static final String OPEN_ID ="OPEN_ID";
    /**
     * The only non-final field, so it can be reassigned at run time and every reader sees the
     * latest value.
     */
    public static String familyId = "";

    public static final String one = "1";
    public static final String zero = "0";

}
