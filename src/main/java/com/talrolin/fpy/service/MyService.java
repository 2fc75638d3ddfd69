/*
 * Empty JCommonService subclass, so the app has its own JPush service class.
 */
package com.talrolin.fpy.service;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {

}
