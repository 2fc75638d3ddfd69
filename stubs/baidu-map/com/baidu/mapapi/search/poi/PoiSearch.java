// Stand-in for the Baidu Map SDK's PoiSearch (a map search server that can't run here): nearby searches are
// answered from pois.json beside this class ([name, categories, lat, lng, address] per place), on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        PoiResult r = nearby(option);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(r);
            }
        });
        // Always true here, whereas the SDK returns whether the request could be sent.
        return true;
    }

    /** Places whose name or categories hold the keyword (and the tag, if any), within the radius, one page. */
    private static PoiResult nearby(PoiNearbySearchOption o) {
        List<PoiInfo> found = new ArrayList<>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("pois.json")) {
            JSONArray data = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < data.length(); i++) {
                JSONArray p = data.getJSONArray(i);
                String name = p.getString(0), kinds = p.getString(1);
                // A local substring test on name and categories stands in for the SDK's server
                // search; an empty keyword or tag matches everything.
                if (!(name.contains(o.keyword) || kinds.contains(o.keyword)) || !kinds.contains(o.tag)) {
                    continue;
                }
                PoiInfo info = new PoiInfo();
                info.uid = "poi" + i;
                info.name = name;
                info.location = new LatLng(p.getDouble(2), p.getDouble(3));
                info.address = p.getString(4);
                info.distance = (int) Math.round(DistanceUtil.getDistance(o.location, info.location));
                if (info.distance <= o.radius) {
                    found.add(info);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("pois.json", e);
        }
        if (o.sortType == PoiSortType.distance_from_near_to_far) {
            found.sort(Comparator.comparingInt(p -> p.distance));
        }
        PoiResult r = new PoiResult();
        int from = Math.min(found.size(), o.pageNum * o.pageCapacity);
        r.pois = new ArrayList<>(found.subList(from, Math.min(found.size(), from + o.pageCapacity)));
        r.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        return r;
    }

    public void destroy() {
        listener = null;
    }
}
