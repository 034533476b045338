package epic.mychart.android.library.utilities;

/**
 * A wrapper class to hold a value
 */
public class ValueHolder {
    /**
     * Untyped value, so callers cast the result of getValue.
     */
    private Object value;

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public ValueHolder(Object value) {
        this.setValue(value);
    }
}
