// Stand-in for the Baidu Location SDK's BDLocationListener (a location device that can't run here).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
