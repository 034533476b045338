package epic.mychart.android.library.trackmyhealth;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Date;

/**
 * One reading a patient entered for a flowsheet row (the session keeps them per account), or one a
 * connected service such as Google Fit supplied: its data type, when it was taken, its value, and
 * where it came from.
 */
public class FlowsheetReading implements Serializable {
    private int dataType;
    private Date instantTaken;
    private FlowsheetRowValueType valueType = FlowsheetRowValueType.NUMERIC;
    private double numericValue;
    private String stringValue;
    private String originalSource;
    private FlowsheetReadingExternalSource externalSource;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public Date getInstantTaken() {
        return instantTaken;
    }

    public void setInstantTaken(Date instantTaken) {
        this.instantTaken = instantTaken;
    }

    public FlowsheetRowValueType getValueType() {
        return valueType;
    }

    public void setValueType(FlowsheetRowValueType valueType) {
        this.valueType = valueType;
    }

    public double getNumericValue() {
        return numericValue;
    }

    public void setNumericValue(double numericValue) {
        this.numericValue = numericValue;
    }

    /**
     * The number as text: in the device's number format when localized, else plain digits with a
     * '.' and no trailing zeros (12.50 gives "12.5"), as the server reads it.
     */
    public String getNumericValueString(boolean localized) {
        return localized ? NumberFormat.getInstance().format(numericValue)
                : BigDecimal.valueOf(numericValue).stripTrailingZeros().toPlainString();
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getOriginalSource() {
        return originalSource;
    }

    public void setOriginalSource(String originalSource) {
        this.originalSource = originalSource;
    }

    public void setExternalSource(@Nullable FlowsheetReadingExternalSource externalSource) {
        this.externalSource = externalSource;
    }

    /**
     * Whether the reading goes to the server: it has a time, and a text value when it is not a
     * number.
     */
    public boolean isUploadable() {
        if (instantTaken == null) {
            return false;
        }
        return valueType == FlowsheetRowValueType.NUMERIC || (stringValue != null && !stringValue.isEmpty());
    }
}
