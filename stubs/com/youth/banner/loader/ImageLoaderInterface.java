// Replacement for the Banner library's 1.4 API (com.youth.banner): only the members the app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page and fills it with an image given as a path, url or other
 * source the implementation understands.
 */
public interface ImageLoaderInterface<T extends View> {

    T createImageView(Context context);

    void displayImage(Context context, Object path, T imageView);
}
