package com.solnono.veil.tools.view.auxViews;

import android.content.Context;

import com.solnono.veil.tools.expression.Expressions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All expression faces of the Expressions tables, in table order. Entry i is a map with "name",
 * the face token (for example "[007]"), and "res", its image resource id (an Integer). Tokens
 * whose table has no image at their index are left out.
 */
public class FaceList {

    private static FaceList faceList;

    private final List<Map<String, Object>> faces = new ArrayList<>();

    private FaceList() {
        add(Expressions.expressionImgNames, Expressions.expressionImgs);
        add(Expressions.expressionImgNames1, Expressions.expressionImgs1);
        add(Expressions.expressionImgNames2, Expressions.expressionImgs2);
        add(Expressions.expressionImgNames3, Expressions.expressionImgs3);
        add(Expressions.expressionImgNames4, Expressions.expressionImgs4);
        add(Expressions.expressionImgNames5, Expressions.expressionImgs5);
        add(Expressions.expressionImgNamesGif, Expressions.expressionImgsGif);
        add(Expressions.expressionImgNamesGif1, Expressions.expressionImgsGif1);
        add(Expressions.expressionImgNamesGif2, Expressions.expressionImgsGif2);
    }

    /**
     * The tables are static, so the context is not needed to build the list.
     */
    public static synchronized FaceList getInstance(Context context) {
        if (faceList == null) {
            faceList = new FaceList();
        }
        return faceList;
    }

    public int getSize() {
        return faces.size();
    }

    public Map<String, Object> getObj(int index) {
        return faces.get(index);
    }

    private void add(String[] names, int[] imgs) {
        for (int i = 0; i < names.length && i < imgs.length; i++) {
            Map<String, Object> face = new HashMap<>();
            face.put("name", names[i]);
            face.put("res", imgs[i]);
            faces.add(face);
        }
    }
}
