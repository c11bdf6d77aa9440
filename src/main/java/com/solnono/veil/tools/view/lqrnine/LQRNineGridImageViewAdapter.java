package com.solnono.veil.tools.view.lqrnine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Tells an LQRNineGridImageView how to show one item: the grid creates the cells with
 * generateImageView and fills each with onDisplayImage.
 */
public abstract class LQRNineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
