package com.solnono.veil.tools.view.menu.minterface;

/**
 * The default title of a filter tab. getValue is the text the tab starts with (and the key of its
 * cached panel); getTitle is compared with a picked option's title to tell a default choice.
 */
public interface OptionTitleInterface {

    String getTitle();

    String getValue();
}
