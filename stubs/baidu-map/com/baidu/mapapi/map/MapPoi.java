// Stand-in for the Baidu Map SDK's MapPoi (a map renderer that can't run here): the plain map has no base-map POIs.
package com.baidu.mapapi.map;

public class MapPoi {
}
