package com.solnono.veil.tools.view.menu.minterface;

/**
 * Screen side of FilterMenuBar.
 */
public interface OnItemCallbackListener {

    /**
     * key is the tab adapter's key, object the option picked in its panel.
     */
    void onItemCallbackListener(String key, OptionObject object);

    /**
     * A tab was tapped; its panel opens when collapsedListener is called.
     */
    void onOpenFilterBarListener(OnCollapsedListener collapsedListener);
}
