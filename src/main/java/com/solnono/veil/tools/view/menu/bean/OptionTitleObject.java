package com.solnono.veil.tools.view.menu.bean;

import com.solnono.veil.tools.view.menu.minterface.OptionTitleInterface;

/**
 * A tab title made of one text, used both as the shown title and as its value.
 */
public class OptionTitleObject implements OptionTitleInterface {

    private String title;

    public OptionTitleObject(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getValue() {
        return title;
    }
}
