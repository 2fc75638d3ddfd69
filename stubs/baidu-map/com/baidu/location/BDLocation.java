// Stand-in for the Baidu Location SDK's BDLocation (a location device that can't run here): one fix.
package com.baidu.location;

public class BDLocation {
    /** Location types: a network fix, and "no fix could be made". */
    static final int TypeNetWorkLocation = 161;
    static final int TypeCriteriaException = 62;

    private final double latitude, longitude;
    private final float radius;
    private final int locType;

    BDLocation(double latitude, double longitude, float radius, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }
}
