/*
 * Declares a single callback that receives a boolean parse status and an int id.
 */
package com.solnono.veil.tools.view.gifview;

public interface GifAction {
    void parseOk(boolean parseStatus, int id);
}
