// Stand-in for the Baidu search SDK's PoiDetailInfo: the name and address of a place from a detail search.
package com.baidu.mapapi.search.core;

public class PoiDetailInfo {

    private final String name;
    private final String address;

    public PoiDetailInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
