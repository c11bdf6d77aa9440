/*
 * Describes one filter tab: which fragment type it uses, its title, its option list and the key
 * reported with each selection.
 */
package com.solnono.veil.tools.view.menu.adapter;

import com.solnono.veil.tools.view.menu.minterface.OptionObject;
import com.solnono.veil.tools.view.menu.minterface.OptionTitleInterface;

import java.util.List;

public interface BaseMenuAdapter {

    int getType();

    OptionTitleInterface getTitle();

    List<? extends OptionObject> getDatas();

    String getKey();

}
