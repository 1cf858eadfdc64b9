/*
 * Carries the access token, its lifetime and the refresh token; TokenManager serialises the whole
 * object to JSON and works out the expiry from accessTokenExpires.
 */
package com.calsalio.basic.data.api.token.model;

/**
 * An open-platform token; accessTokenExpires is its life in seconds.
 */
public class AuthModel {
    private String accessToken;
    /**
     * TokenManager multiplies this by 1000L, so the product is a long and cannot overflow int.
     */
    private int accessTokenExpires;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getAccessTokenExpires() {
        return accessTokenExpires;
    }

    public void setAccessTokenExpires(int accessTokenExpires) {
        this.accessTokenExpires = accessTokenExpires;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
