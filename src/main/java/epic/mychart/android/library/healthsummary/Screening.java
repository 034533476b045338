package epic.mychart.android.library.healthsummary;

import com.google.gson.annotations.SerializedName;

/**
 * A class containing information about a specific screening object
 */
public class Screening extends HealthSummaryItem {
    /**
     * Gson fills these fields from the JSON keys given. A key absent from the response leaves its
     * field null.
     */
    @SerializedName("Type")
    private ScreeningType type;

    @SerializedName("Status")
    private ScreeningStatus status;

    @SerializedName("Instructions")
    private String instructions;

    @SerializedName("TemplateID")
    private String templateId;

    @SerializedName("DisplayName")
    private String displayName;


    /**
     * Returns the specific string to display as the title of the screening object.
     * @return the display name of the screening object.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the specific string to display as the instructions of the screening object.
     * @return the instructions of the screening object.
     */
    public String getInstructions() {
        return instructions;
    }

    /**
     * Returns the current status of the screening object.
     * @return the screening status of the screening object, or Unknown if none is set.
     */
    public ScreeningStatus getStatus() {
        // Null becomes Unknown so callers can switch on the status without a null check.
        if(status == null) {
            return ScreeningStatus.Unknown;
        }
        return status;
    }

    /**
     * Returns the template id of the screening object.
     * @return the template id, or null if no id is given.
     */
    public String getTemplateId() {
        return templateId;
    }

    /**
     * Returns the type of screening object.
     * @return the screening type, or Unknown if none is set
     */
    public ScreeningType getType() {
        if(type == null) {
            return ScreeningType.Unknown;
        }
        return type;
    }

    /**
     * Returns whether or not an action is required on this screening object. This is determined by
     * the status of the screening.
     * @return true if the screening is not started or needs documentation, false otherwise.
     */
    public boolean isActionRequired() {
        // ScreeningViewHolder shows its action button only for these two statuses, and only they
        // get button text.
        return getStatus() == ScreeningStatus.NotStarted
            || getStatus() == ScreeningStatus.DocumentationRequired;
    }

    /**
     * An enum to represent the type of a screening object
     */
    public enum ScreeningType {
        /**
         * Gson reads and writes these constants as the quoted numbers "0" to "2", not by constant
         * name.
         */
        @SerializedName("0") Unknown(0),
        @SerializedName("1") TB(1),
        @SerializedName("2") Immunizations(2);

        private final int _value;

        ScreeningType(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Returns the first constant whose value matches, so values must stay unique. Any other
         * int, such as 7, gives Unknown.
         */
        public static ScreeningType getEnum(int value) {
            for (ScreeningType screeningType : ScreeningType.values()) {
                if (screeningType.getValue() == value) {
                    return screeningType;
                }
            }
            return Unknown;
        }
    }

    /**
     * An enum to represent the different statuses a screening object can have.
     */
    public enum ScreeningStatus {
        /**
         * As with ScreeningType, the JSON uses these numbers rather than constant names.
         */
        @SerializedName("0") Unknown(0),
        @SerializedName("1") NotStarted(1),
        @SerializedName("2") DocumentationRequired(2),
        @SerializedName("3") DocumentationSubmitted(3),
        @SerializedName("4") FollowUpNeeded(4),
        @SerializedName("5") Completed(5);

        private final int _value;

        ScreeningStatus(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Any unmatched int falls back to Unknown instead of throwing.
         */
        public static ScreeningStatus getEnum(int value) {
            for (ScreeningStatus screeningStatus : ScreeningStatus.values()) {
                if (screeningStatus.getValue() == value) {
                    return screeningStatus;
                }
            }
            return Unknown;
        }
    }
}
