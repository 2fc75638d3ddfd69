/*
 * Package-private enum of three constants: school, community and business.
 */
package com.talrolin.fpy.activity;

enum Screen {
    school, community, business
}
