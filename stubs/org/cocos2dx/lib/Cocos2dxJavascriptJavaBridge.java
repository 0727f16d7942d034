// Stand-in for the Cocos2d-x JavaScript bridge: no JavaScript engine runs here, so each script
// sent to JavaScript is written to the log under the tag "JavaScript".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JavaScript";

    public static int evalString(String value) {
        Log.i(TAG, value);
        return 0;
    }
}
