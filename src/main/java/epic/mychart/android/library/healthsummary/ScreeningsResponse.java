package epic.mychart.android.library.healthsummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class represents a list of Screening objects deserialized with Gson.
 */
public class ScreeningsResponse {
    /**
     * Gson fills this from the "Screenings" key. If the key is absent, getScreenings returns null.
     */
    @SerializedName("Screenings")
    private  List<Screening> screenings;

    /**
     * Fetches all screenings associated with this response.
     * @return a list of screening objects.
     */
    public List<Screening> getScreenings() { return screenings; }
}
