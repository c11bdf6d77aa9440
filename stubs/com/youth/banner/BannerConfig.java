// Replacement for the Banner library's 1.4 API (com.youth.banner): only the members the app calls.
package com.youth.banner;

import android.view.Gravity;

/**
 * Settings for the banner's style and indicator position.
 */
public class BannerConfig {

    /**
     * Style: a row of dots, one per image, the current one highlighted.
     */
    public static final int CIRCLE_INDICATOR = 1;

    /**
     * Indicator position: centred horizontally at the bottom of the banner.
     */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
