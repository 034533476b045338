package org.kp.m.commons;

/**
 * Measurement values are long, so byte totals above 2 GiB still fit.
 */
public interface PerformanceTracker {

    /***
     * Notifies the caller that the performance capture is done
     */
    void notifyCallerWithResult();

    /***
     * Stops sampling network activity
     */
    void stopSamplingNetworkActivity();

    /***
     * Captures network measurements
     * @param networkCount
     * @param networkBytes
     */
    void captureMeasurement(long networkCount, long networkBytes);


}
