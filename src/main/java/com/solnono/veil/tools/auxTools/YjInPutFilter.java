/*
 * Keeps only ASCII letters, digits and CJK ideographs U+4E00 to U+9FA5 from typed or pasted text,
 * in their original order. When every character passes, filter returns null so the edit goes
 * through as it is.
 */
package com.solnono.veil.tools.auxTools;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 昵称、备注输入过滤：只保留中文、英文字母和数字（表情、符号、空格被去掉）
 */
public class YjInPutFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isAllowed(c)) {
                kept.append(c);
            }
        }
        // null keeps the input unchanged, as InputFilter expects when nothing is removed.
        return kept.length() == end - start ? null : kept.toString();
    }

    /**
     * The check runs per UTF-16 char, so both halves of a surrogate pair, which includes most
     * emoji, fail and are removed.
     */
    private static boolean isAllowed(char c) {
        return (c >= 'a' && c <= 'z')
                || (c >= 'A' && c <= 'Z')
                || (c >= '0' && c <= '9')
                || (c >= '\u4E00' && c <= '\u9FA5');
    }
}
