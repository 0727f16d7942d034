/*
 * Shared test helpers: the message texts logged under a tag, in logging order, and a lookup that
 * finds the banner container in the activity's view tree.
 */
package com.rennomex;

import android.app.Activity;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the stand-ins logged, and the banner container that AdPangleHelper puts over the content. */
final class Logs {
    static final String JAVASCRIPT = "JavaScript";

    static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The FrameLayout anchored bottom-centre, or null while none is built. */
    static ViewGroup bannerContainer(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() == 0) {
            return null;
        }
        // Relies on the layout: the content's first child is a wrapper whose first child is the
        // container; another layout breaks this cast.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
