/*
 * Single-method contract: start begins a third-party login flow.
 */
package com.calsalio.open.lib.biz.thirdlogin;

public interface ThirdLoginHandler {
    public void start();
}
