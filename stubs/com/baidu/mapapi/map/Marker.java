// Stand-in for the Baidu map SDK's Marker: a type only, since the stand-in map draws no overlays.
package com.baidu.mapapi.map;

public final class Marker {

    private Marker() {
    }
}
