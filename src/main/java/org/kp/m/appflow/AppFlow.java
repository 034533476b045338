/*
 * Records screen, category and event steps, and switches recording on or off.
 */
package org.kp.m.appflow;

public interface AppFlow {

    boolean recordFlow(String screenName, String categoryVal, String eventValue);

    void enable(boolean enable);

}
