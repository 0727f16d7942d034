/*
 * Launcher activity that starts SdkHelper first, because the steps after it read manifest values
 * through SdkHelper.getMetaData. On destroy it releases the Pangle ads before the activity itself
 * goes.
 */
package com.rennomex;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: sets the helpers going in the order SdkHelper and ThirdHelper ask for.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkHelper.init(this);
        new ThirdHelper().init(this);
        TaptapHelper.init(this, SdkHelper.getMetaData("taptap_client_id"), SdkHelper.getMetaData("taptap_client_token"));
        SdkHelper.initSdk();
    }

    @Override
    protected void onDestroy() {
        AdPangleHelper.onDestroy();
        super.onDestroy();
    }
}
