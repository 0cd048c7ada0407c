// Stand-in for the Tencent place-search SDK's SuggestionParam: keyword, region (city) and a reference point.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SuggestionParam {
    public String keyword;
    public String region;
    public boolean regionFix;
    public LatLng location;

    public SuggestionParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionParam region(String region) {
        this.region = region;
        return this;
    }

    public SuggestionParam regionFix(boolean regionFix) {
        this.regionFix = regionFix;
        return this;
    }

    public SuggestionParam location(LatLng location) {
        this.location = location;
        return this;
    }
}
