package epic.mychart.android.library.healthsummary;

/**
 * The kind of an allergy, by the number the server sends.
 */
public enum AllergyType {
    UNKNOWN(0);

    private final int value;

    AllergyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type with the given number; UNKNOWN for any number not listed.
     */
    public static AllergyType getType(int value) {
        for (AllergyType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
