/*
 * Holds the server paths for third-party accounts. The fields are not final, so any code may
 * reassign them, and later readers see the new value.
 */
package com.calsalio.thirdlogin.constant;

public class HetThirdLoginConstant {

    /** The server paths of third-party accounts; ThirdLoginManager switches them for the open platform. */
    public static class RequestURL {
        public static String QUERY = "/v1/user/third/query";
        public static String BIND = "/v1/user/third/bind";
        public static String RELATE = "/v1/user/third/relate";
        public static String UNBIND = "/v1/user/third/unbind";
    }
}
