// Stand-in for the Baidu Map SDK's DistrictSearch (a map search server that can't run here): outlines come from
// districts.json beside this class ({city: {district: [[lat, lng], ...]}}, rough hexagons around each district's
// centre); a city matches with or without its "市". The result comes on the main looper.
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DistrictSearch {
    private OnGetDistricSearchResultListener listener;

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        DistrictResult r = new DistrictResult();
        r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        String city = option.cityName.replace("市", "");
        try (InputStream in = DistrictSearch.class.getResourceAsStream("districts.json")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONArray outline = data.getJSONObject(key).optJSONArray(option.districtName);
                if (key.replace("市", "").equals(city) && outline != null) {
                    List<LatLng> line = new ArrayList<>();
                    for (int i = 0; i < outline.length(); i++) {
                        line.add(new LatLng(outline.getJSONArray(i).getDouble(0), outline.getJSONArray(i).getDouble(1)));
                    }
                    r.polylines = Collections.singletonList(line);
                    r.error = SearchResult.ERRORNO.NO_ERROR;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("districts.json", e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetDistrictResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
