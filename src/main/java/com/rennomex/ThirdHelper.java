/*
 * Static entry points that script code calls for login and for calling back into script. Only the
 * TapTap login is wired up, and init must run first to supply the activity whose GL thread callJS
 * uses.
 */
package com.rennomex;

import android.content.Intent;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ThirdHelper {

	public static final String TAG = "ThirdHelper";
	private static Cocos2dxActivity mActivity = null;
	private static ThirdHelper mHelper = null;


	/**
	 * Builds functionName('args') and evaluates it on the GL thread, so callJS("onLogin", "ok")
	 * evaluates onLogin('ok'); args is placed between the quotes as given.
	 */
	public  static void callJS(String functionName, String args) {
		final String jsFunc = functionName + "('" + args + "')";
		Log.d(TAG, jsFunc);
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(jsFunc);
			}
		});
	}

	public static boolean isLoggedIn() {
		return false;
	}

	public static String getLoginType() {
		return  "taptap";
	}

	public  static void  loginTaptap()
	{
		TaptapHelper.loginTaptap();
	}

	public  static void  loginFb()
	{
	}

	public  static void  loginWx()
	{
	}

	private void getFbHashKey() {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Stores this object and the activity in static fields and always returns true.
	 */
	public boolean init(Cocos2dxActivity activity) {
		mHelper = this;
		mActivity = activity;
		return true;
	}
}
