/*
 * Message source systems, each paired with a code string that fromString matches.
 */
package org.kp.app.messages;

public enum SystemType {
    KANA("NKP"),
    EPIC("EPIC"),
    ALL("ALL"),
    KP_EBIZ("KP_EBIZ"),
    NONE("");

    private final String name;

    private SystemType(String name) {
        this.name = name;
    }

    /**
     * Matches codes case-insensitively, so "nkp" gives KANA; null or an unmatched string gives
     * null.
     */
    public static SystemType fromString(String name) {
        if (name != null) {
            for (SystemType systemType : values()) {
                if (name.equalsIgnoreCase(systemType.name)) {
                    return systemType;
                }
            }
        }
        return null;
    }

    /**
     * Returns the code, which differs from name() for KANA.
     */
    public String getName() {
        return this.name;
    }
}
