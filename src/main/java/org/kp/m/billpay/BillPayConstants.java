/*
 * Shared constants inherited by implementers such as BillPayNavigator and BillPayUtils; EMPTY
 * holds null.
 */
package org.kp.m.billpay;

public interface BillPayConstants {
    public static final String EMPTY = null;
    public static final Long ONE = 1L;
    public static final Long TWO = 2L;
    public static final Long THIRTY = 30L;
    public static final Long NINETY = 90L;
}
