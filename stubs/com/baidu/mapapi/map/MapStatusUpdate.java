// Stand-in for the Baidu map SDK's MapStatusUpdate: carries the status a map change leads to.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
