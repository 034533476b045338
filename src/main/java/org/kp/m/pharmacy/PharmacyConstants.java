package org.kp.m.pharmacy;

import java.util.regex.Pattern;

public final class PharmacyConstants {
    public static final PharmacyConstants INSTANCE = new PharmacyConstants();
    public static final String[] REJECTED_ORDER_STATUS_CODES = {"900"};
    public static final Pattern ALLOWED_CHARS_WITH_SYMBOLS_PATTERN = Pattern.compile("[^\\-A-Za-z0-9 .,'#&/ ]+");
    public static final Pattern ALLOWED_CHARS_PATTERN = Pattern.compile("[^\\-A-Za-z0-9 .,' ]+");
    public static final Pattern NON_ASCII_PATTERN = Pattern.compile("[^^[\\u0000-\\u007F]*$]+");

    public final String[] getARRAY_RX_REJECTED_ORDER_STATUS_CODE() {
        return REJECTED_ORDER_STATUS_CODES;
    }

    public final Pattern getMATCHER_CHAR_SET() {
        return NON_ASCII_PATTERN;
    }
}
