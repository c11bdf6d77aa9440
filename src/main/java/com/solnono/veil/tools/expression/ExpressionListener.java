package com.solnono.veil.tools.expression;

/**
 * 表情面板里动图表情的点击回调
 */
public interface ExpressionListener {
    /**
     * name is the token of the GIF tapped, such as "[/g000]".
     */
    void clickGif(String name);
}
