// Stand-in for the Pangle ad SDK's constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        /**
         * Only this scene exists here; the real enum has several.
         */
        GAME_GIFT_BONUS
    }
}
