package com.solnono.veil.tools.view.menu.minterface;

/**
 * One choice in a filter panel: getTitle is the text shown, getValue is what the screen filters by.
 */
public interface OptionObject {

    String getTitle();

    String getValue();
}
