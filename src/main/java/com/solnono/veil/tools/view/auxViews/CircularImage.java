/*
 * Supplies MaskedImage with a mask bitmap shaped as an oval that fills the view's bounds. Each of
 * the three constructors also sets the launcher icon as the default image.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.solnono.veil.R;

public class CircularImage extends MaskedImage{
    public CircularImage(Context context) {
        super(context);
        setImageResource(R.mipmap.ic_launcher);
    }
    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.ic_launcher);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageResource(R.mipmap.ic_launcher);
    }

    @Override
    public Bitmap createMask() {

        // The mask matches the current view size, so it must be created after layout; with a width
        // or height of zero, Bitmap.createBitmap throws.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Opaque black inside the oval; the rest stays transparent, because a new ARGB_8888 bitmap
        // starts cleared.
        paint.setColor(0xff000000);

        // The oval is inscribed in the full bounds, so a square view gives a circle and any other
        // shape gives an ellipse.
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawOval(r, paint);
        return mask;
    }

}
