// Stand-in for the Baidu Map SDK's OverlayOptions (a map renderer that can't run here): what BaiduMap.addOverlay draws.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
