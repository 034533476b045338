/*
 * Wraps the list of connection entries that Gson reads from the ConnectionResponses key of the
 * community reply.
 */
package epic.mychart.android.library.community;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The community update status reply: one entry per linked connection.
 */
public class CommunityResponse implements Serializable {

    @SerializedName("ConnectionResponses")
    private List<CommunityConnectionResponse> connectionResponses;

    public List<CommunityConnectionResponse> getConnectionResponses() {
        // A missing key leaves the field null, and then a new empty list is returned. Callers can
        // loop without a null check, but items added to that list are not kept.
        return connectionResponses != null ? connectionResponses : new ArrayList<>();
    }
}
