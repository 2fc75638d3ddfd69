// Stand-in for the Baidu Location SDK's LocationClient (a location device that can't run here): start() gives
// the registered listeners one fix, on the main looper, from the system property "fpy.location" ("lat,lng";
// default 30.6598,104.0657, Chengdu); a value that is not "lat,lng" gives a failed fix (type 62).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public LocationClient(Context context, LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            BDLocation fix;
            try {
                String[] p = System.getProperty("fpy.location", "30.6598,104.0657").split(",");
                fix = new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), 30, BDLocation.TypeNetWorkLocation);
            } catch (RuntimeException e) {
                fix = new BDLocation(0, 0, 0, BDLocation.TypeCriteriaException);
            }
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(fix);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
