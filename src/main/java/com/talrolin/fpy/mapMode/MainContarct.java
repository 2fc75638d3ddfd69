/*
 * Callback through which the presenters hand finished marker lists to the map screen.
 */
package com.talrolin.fpy.mapMode;

import java.util.List;

public interface MainContarct {
    void getMarkerDataSuccess(List<RegionItem> list);
}
