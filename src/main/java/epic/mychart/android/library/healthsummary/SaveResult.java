/*
 * Gson fills success from the "Success" field of a save response.
 */
package epic.mychart.android.library.healthsummary;

import com.google.gson.annotations.SerializedName;

public class SaveResult
{
    @SerializedName("Success")
    private boolean success;
}
