package org.kp.m.billpay;

/**
 * Marker interface for bill pay module.
 */
public interface BillPayMarker {
}
