// Stand-in for the Cocos2d-x engine's activity: a plain Activity with no GL view.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /** There is no GL thread here: r runs at once. */
    public void runOnGLThread(Runnable r) {
        r.run();
    }
}
