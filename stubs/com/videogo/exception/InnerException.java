// Stand-in for the EZVIZ open SDK local-failure exception (a camera cloud).
package com.videogo.exception;

public class InnerException extends BaseException {
    public InnerException(String message, int errorCode) {
        super(message, errorCode);
    }
}
