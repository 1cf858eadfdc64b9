/*
 * Holds the token fields of a sign-in answer; it has getters only, and openId has none.
 */
package com.calsalio.open.lib.model;

/**
 * The token the open platform gives for a sign-in code.
 */
public class AuthLoginModel {
    private String accessToken;
    private int expiresIn;
    private String refreshToken;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
