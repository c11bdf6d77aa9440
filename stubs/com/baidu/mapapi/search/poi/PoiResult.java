// Stand-in for the Baidu search SDK's PoiResult: the answer to a nearby place search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {

    PoiResult(ERRORNO error) {
        super(error);
    }
}
