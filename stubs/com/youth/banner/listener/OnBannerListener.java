// Replacement for the Banner library's 1.4 API (com.youth.banner): only the members the app calls.
package com.youth.banner.listener;

/**
 * Called when an image of the banner is tapped, with its index in the image list.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
