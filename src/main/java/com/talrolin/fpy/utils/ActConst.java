/*
 * Holds three int codes, 1 to 3, for school, community and business.
 */
package com.talrolin.fpy.utils;

public class ActConst {
    public final static int SCHOOL = 1;
    public final static int COMMUNITY = 2;
    public final static int BUSINESS = 3;
}
