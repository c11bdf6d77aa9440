/*
 * Checks whether an input box is blank after trimming. If it is, the method shows a toast naming
 * the field and moves focus to the box so the user can fill it in.
 */
package com.solnono.veil.tools.chatutil;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 输入校验
 */
public class ValidateUtil {

    /**
     * 输入框为空（或只有空格）时提示 "name不能为空"，让它获得焦点并返回 true
     */
    public static boolean isEmpty(EditText editText, String name) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            Toast.makeText(editText.getContext(), name + "不能为空", Toast.LENGTH_SHORT).show();
            editText.requestFocus();
            return true;
        }
        return false;
    }
}
