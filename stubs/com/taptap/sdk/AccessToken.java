// Stand-in for the TapTap login SDK's access token (no TapTap server here).
package com.taptap.sdk;

public class AccessToken {
    public String access_token;

    AccessToken(String accessToken) {
        access_token = accessToken;
    }
}
