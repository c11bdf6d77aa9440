package com.solnono.veil.tools.view.menu.bean;

import com.solnono.veil.tools.view.menu.minterface.OptionObject;

/**
 * A plain option: the text shown and the value sent to the server.
 */
public class MenuBean implements OptionObject {

    private String title;
    private String value;

    public MenuBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getValue() {
        return value;
    }
}
