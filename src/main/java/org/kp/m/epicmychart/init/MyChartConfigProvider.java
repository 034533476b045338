/*
 * Supplies the MyChartConfig this module is set up with.
 */
package org.kp.m.epicmychart.init;

public interface MyChartConfigProvider {
    MyChartConfig getMyChartConfig();
}
