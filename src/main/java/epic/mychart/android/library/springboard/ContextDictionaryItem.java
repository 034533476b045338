package epic.mychart.android.library.springboard;

import java.io.Serializable;

/**
 * One entry of the context an extensible link is requested with: its type, name and value (sent
 * in the clear).
 */
public class ContextDictionaryItem implements Serializable {

    private final String type;
    private final String name;
    private final String value;

    public ContextDictionaryItem(String type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isEncrypted() {
        return false;
    }
}
