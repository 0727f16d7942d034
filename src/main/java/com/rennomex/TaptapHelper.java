/*
 * Runs the login flow and hands the result to script code. A login success, or a token that
 * already exists, leads to onLoginCb, which packs the current profile into JSON and calls
 * onTaptapLoginCallback on the GL thread. init must store the activity and credentials before
 * initSdk registers the login callback. loginTaptap opens the login screen only when checkLogin
 * finds no usable token.
 */
package com.rennomex;

import android.app.Activity;
import android.util.Log;

import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.taptap.sdk.net.Api;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class TaptapHelper {
	public static final String TAG = "WxHelper";
	public static String clientId = "YOUR_CLIENT_ID";
	public static String clientToken = "YOUR_CLIENT_TOKEN";
	public static Activity mActivity;

	private static void callJs(String s) {
		// escape for a single-quoted JS string literal
		String escaped = s.replace("\\", "\\\\").replace("'", "\\'");
		// Backslashes are escaped before quotes, so the backslash added for a quote is not
		// doubled; for example, a'b becomes onTaptapLoginCallback('a\'b').
		final String str = "onTaptapLoginCallback('" + escaped + "')";
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(str);
			}
		});
	}

	/**
	 * When a token with a non-empty access_token exists, reports it to script code at once and
	 * returns true; otherwise it returns false and reports nothing.
	 */
	public static boolean checkLogin() {
		AccessToken currentAccessToken = TapLoginHelper.getCurrentAccessToken();
		if (currentAccessToken != null && !"".equals(currentAccessToken.access_token)) {
			onLoginCb(currentAccessToken);
			return true;
		}
		return false;
	}

	public static void init(Activity activity, String id, String token) {
		clientId = id;
		clientToken = token;
		mActivity = activity;
	}

	public static void initSdk() {
		TapLoginHelper.init(mActivity, clientId);

		TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
			@Override
			public void onLoginSuccess(AccessToken result) {
				Log.d(TAG,"TapTap authorization succeed");
				TapLoginHelper.getCurrentProfile();
				onLoginCb(result);
			}

			@Override
			public void onLoginCancel() {
				Log.d(TAG,"TapTap authorization cancelled");
			}

			@Override
			public void onLoginError(AccountGlobalError error) {
				Log.d(TAG,"TapTap authorization failed. cause: " + error.getMessage());
			}
		});

		//获取当前登录用户的信息
		TapLoginHelper.fetchProfileForCurrentAccessToken(new Api.ApiCallback<Profile>() {
			@Override
			public void onSuccess(Profile result) {
			}

			@Override
			public void onError(Throwable ex) {
			}
		});
	}

	public static void loginTaptap() {
		if (checkLogin())
			return;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TapLoginHelper.startTapLogin(mActivity, "public_profile");
			}
		});
	}

	/**
	 * The JSON carries the profile's openid under "token", together with name and the avatar as
	 * "icon"; only JSON errors are caught here.
	 */
	private static void onLoginCb(AccessToken accessToken) {
		Profile currentProfile = TapLoginHelper.getCurrentProfile();
		try {
			JSONObject json = new JSONObject();
			json.put("token", currentProfile.getOpenid());
			json.put("name", currentProfile.getName());
			json.put("icon", currentProfile.getAvatar());
			callJs(json.toString());
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}
}
