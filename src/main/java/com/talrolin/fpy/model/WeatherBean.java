/*
 * Empty data holder with no fields or methods of its own.
 */
package com.talrolin.fpy.model;

public class WeatherBean {
}
