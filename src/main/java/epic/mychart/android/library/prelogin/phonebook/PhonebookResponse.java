package epic.mychart.android.library.prelogin.phonebook;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The phonebook service's JSON answer (written from its reader, PhonebookCache): whether the copy
 * the app holds is still valid, the date of this copy, whether it replaces the cached organizations
 * or is merged into them, the organizations as web-server XML, and any extra elements.
 */
public class PhonebookResponse {
    @SerializedName("CacheValid")
    private boolean cacheValid;

    @SerializedName("DateUpdated")
    private String dateUpdated;

    @SerializedName("ClearCache")
    private boolean clearCache;

    @SerializedName("ArrayOfWebserverXml")
    private String arrayOfWebserverXml;

    @SerializedName("ExtraElements")
    private Map<String, String> extraElements;

    public boolean getCacheValid() {
        return cacheValid;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public boolean getClearCache() {
        return clearCache;
    }

    public String getArrayOfWebserverXml() {
        return arrayOfWebserverXml;
    }

    public Map<String, String> getExtraElements() {
        return extraElements;
    }
}
