package com.solnono.veil.tools.expression;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文字里的表情代码（如 "[007]"、"[/g000]"）换成对应的表情图片
 */
public class ExpressionUtil {

    /**
     * Shown size of an expression image, in dp.
     */
    private static final int FACE_SIZE_DP = 22;

    private static final Pattern TOKEN = Pattern.compile("\\[[^\\[\\]]+\\]");

    private static Map<String, Integer> faces;

    /**
     * Returns the text with every known token covered by an ImageSpan of its image; unknown
     * bracketed text stays as it is.
     */
    public static SpannableString getText(Context context, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Map<String, Integer> map = getFaces();
        int size = Math.round(FACE_SIZE_DP * context.getResources().getDisplayMetrics().density);
        Matcher matcher = TOKEN.matcher(spannable);
        while (matcher.find()) {
            Integer resId = map.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Token to image, built once from the tables in Expressions. A token whose table has no image
     * at its index (the GIF tables hold fewer images than names) is left out.
     */
    private static synchronized Map<String, Integer> getFaces() {
        if (faces == null) {
            Map<String, Integer> map = new HashMap<>();
            put(map, Expressions.expressionImgNames, Expressions.expressionImgs);
            put(map, Expressions.expressionImgNames1, Expressions.expressionImgs1);
            put(map, Expressions.expressionImgNames2, Expressions.expressionImgs2);
            put(map, Expressions.expressionImgNames3, Expressions.expressionImgs3);
            put(map, Expressions.expressionImgNames4, Expressions.expressionImgs4);
            put(map, Expressions.expressionImgNames5, Expressions.expressionImgs5);
            put(map, Expressions.expressionImgNamesGif, Expressions.expressionImgsGif);
            put(map, Expressions.expressionImgNamesGif1, Expressions.expressionImgsGif1);
            put(map, Expressions.expressionImgNamesGif2, Expressions.expressionImgsGif2);
            faces = map;
        }
        return faces;
    }

    private static void put(Map<String, Integer> map, String[] names, int[] imgs) {
        for (int i = 0; i < names.length && i < imgs.length; i++) {
            map.put(names[i], imgs[i]);
        }
    }
}
