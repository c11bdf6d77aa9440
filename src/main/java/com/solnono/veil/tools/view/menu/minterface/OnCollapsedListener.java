package com.solnono.veil.tools.view.menu.minterface;

/**
 * Given to the screen when a tab is tapped; the screen calls it once it is ready (for example
 * after collapsing its app bar) and the tab's panel opens.
 */
public interface OnCollapsedListener {
    void onCollapsedListener();
}
