// Stand-in for the Tencent place-search SDK's SearchParam: a keyword and a nearby circle.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    public final String keyword;
    public final Nearby nearby;

    public SearchParam(String keyword, Nearby nearby) {
        this.keyword = keyword;
        this.nearby = nearby;
    }

    /**
     * This stub's Region holds no city, and SearchParam takes only a Nearby, so a city-bounded
     * search cannot be built. In the SDK, Region names the city to search in.
     */
    public static class Region {
        boolean autoExtend;

        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }

    public static class Nearby {
        public int radius = 1000;
        public LatLng point;
        boolean autoExtend;

        public Nearby r(int radius) {
            this.radius = radius;
            return this;
        }

        public Nearby point(LatLng point) {
            this.point = point;
            return this;
        }

        public Nearby autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }
}
