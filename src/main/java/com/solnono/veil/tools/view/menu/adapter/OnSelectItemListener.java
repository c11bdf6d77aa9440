/*
 * Callback that an option fragment invokes with the option the user picked.
 */
package com.solnono.veil.tools.view.menu.adapter;

import com.solnono.veil.tools.view.menu.minterface.OptionObject;

public interface OnSelectItemListener {
    void onSelectItemListener(OptionObject object);
}
