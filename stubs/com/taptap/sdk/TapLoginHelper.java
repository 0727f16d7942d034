// Stand-in for the TapTap login SDK: there is no TapTap server and no login screen. It holds the
// current token and profile (none at start) and the registered callback. startTapLogin only logs
// that a login was asked; the person's answer is a test's call to completeLogin.
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.taptap.sdk.net.Api;

public class TapLoginHelper {
    public static final String TAG = "TapLoginHelper";
    private static AccessToken currentAccessToken;
    private static Profile currentProfile;
    private static TapLoginResultCallback loginCallback;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken result);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }

    public static void init(Context context, String clientId) {
        Log.i(TAG, "init clientId=" + clientId);
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        loginCallback = callback;
    }

    public static void startTapLogin(Activity activity, String... permissions) {
        Log.i(TAG, "startTapLogin " + String.join(",", permissions));
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void fetchProfileForCurrentAccessToken(Api.ApiCallback<Profile> callback) {
        if (currentProfile != null) {
            // Answers at once from the stored profile; the real call fetches it from the TapTap
            // server and answers later.
            callback.onSuccess(currentProfile);
        } else {
            callback.onError(new IllegalStateException("no account is logged in"));
        }
    }

    /**
     * The person's part, for tests: a sign-in with these values, or, with a null accessToken, a
     * cancelled login that leaves no account logged in.
     */
    public static void completeLogin(String accessToken, String openid, String name, String avatar) {
        if (accessToken == null) {
            currentAccessToken = null;
            currentProfile = null;
            loginCallback.onLoginCancel();
            return;
        }
        currentAccessToken = new AccessToken(accessToken);
        currentProfile = new Profile(openid, name, avatar);
        loginCallback.onLoginSuccess(currentAccessToken);
    }
}
