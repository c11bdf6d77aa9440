/*
 * Callback whose face method receives a key and its matching SpannableString.
 */
package com.solnono.veil.tools.interfaceListener;

import android.text.SpannableString;

//接口
public interface ExpressionFaceListence {
    public void face(String key, SpannableString faceStr);

}
