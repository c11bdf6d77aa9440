/*
 * Draws a filled red circle with a fixed 200-pixel radius centred in the view, so a view narrower
 * or shorter than 400 pixels clips it.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CicleView extends View{
    public CicleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    Paint paint;
    @Override
    public void draw(Canvas canvas) {
        // The base View draws first, so the circle is painted over its background; a new Paint is
        // made on every draw.
        super.draw(canvas);
        paint=new Paint();
        paint.setColor(Color.RED);// 设置红色
        paint.setStyle( Paint.Style.FILL);//设置填满
        paint.setStrokeWidth((float) 8.0);// 设置画笔宽度8
        canvas.drawCircle(getWidth()/2, getHeight()/2, 200, paint);// 小圆
    }
}
