// Stand-in for the Tencent place-search SDK's TencentSearch (an outside web service): it answers from the places
// that the run gives it with addPlace, matching the keyword in title or address, the nearby circle and the region.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TencentSearch {
    private static final List<SuggestionResultObject.SuggestionData> PLACES = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /** Not in the real SDK: the run (a test or its own call) adds a place that searches may find. */
    public static synchronized void addPlace(String title, String address, String city, String district, LatLng latLng) {
        SuggestionResultObject.SuggestionData place = new SuggestionResultObject.SuggestionData();
        place.title = title;
        place.address = address;
        place.city = city;
        place.district = district;
        place.latLng = latLng;
        PLACES.add(place);
    }

    public static synchronized void clearPlaces() {
        PLACES.clear();
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        SearchResultObject result = new SearchResultObject();
        for (SuggestionResultObject.SuggestionData place : matches(param.keyword)) {
            // The circle is a hard cut here, and the Nearby autoExtend flag is ignored. The web
            // service widens the search beyond the radius when that flag is set.
            if (param.nearby != null && param.nearby.point != null
                    && distance(param.nearby.point, place.latLng) > param.nearby.radius) {
                continue;
            }
            SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
            data.title = place.title;
            data.address = place.address;
            data.latLng = place.latLng;
            data.ad_info.city = place.city;
            data.ad_info.district = place.district;
            result.data.add(data);
        }
        handler.post(() -> listener.onSuccess(200, result));
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<BaseObject> listener) {
        SuggestionResultObject result = new SuggestionResultObject();
        for (SuggestionResultObject.SuggestionData place : matches(param.keyword)) {
            if (!param.regionFix || TextUtils.isEmpty(param.region) || param.region.equals(place.city)) {
                result.data.add(place);
            }
        }
        handler.post(() -> listener.onSuccess(200, result));
    }

    private static synchronized List<SuggestionResultObject.SuggestionData> matches(String keyword) {
        List<SuggestionResultObject.SuggestionData> found = new ArrayList<>();
        for (SuggestionResultObject.SuggestionData place : PLACES) {
            if (TextUtils.isEmpty(keyword) || contains(place.title, keyword) || contains(place.address, keyword)) {
                found.add(place);
            }
        }
        return found;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
