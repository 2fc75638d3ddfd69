// Stand-in for the Baidu Location SDK's BDAbstractLocationListener (a location device that can't run here).
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
