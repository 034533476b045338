package epic.mychart.android.library.personalize;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Preferences/SavePersonalPreferences, read by PersonalPreferencesSaver: only whether the save succeeded.
 */
public class PersonalPreferencesResponse {
    @SerializedName("Success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
