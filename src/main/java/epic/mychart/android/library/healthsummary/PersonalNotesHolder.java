/*
 * Wraps one personal note that Gson reads from the JSON key PersonalNotesInfo, exposed through a
 * getter.
 */
package epic.mychart.android.library.healthsummary;

import com.google.gson.annotations.SerializedName;

public class PersonalNotesHolder {
    @SerializedName("PersonalNotesInfo")
    private PersonalNote personalNotesInfo;

    public PersonalNote getPersonalNotesInfo() {
        return personalNotesInfo;
    }
}
