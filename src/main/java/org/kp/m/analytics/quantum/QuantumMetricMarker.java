/*
 * Declares no methods; implementing it only tags a type.
 */
package org.kp.m.analytics.quantum;

public interface QuantumMetricMarker {
}
