/*
 * Maps one connection's entry of the community reply through Gson, each field read from the JSON
 * key in its SerializedName. A key missing from the JSON leaves its field at 0 or null.
 */
package epic.mychart.android.library.community;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The update status of one linked connection: 1 refreshed, 0 still loading, -1 failed.
 */
public class CommunityConnectionResponse implements Serializable {

    @SerializedName("Status")
    private int status;

    @SerializedName("ConnectionId")
    private String connectionId;

    @SerializedName("DataSourceName")
    private String dataSourceName;

    @SerializedName("OrganizationName")
    private String organizationName;

    public int getStatus() {
        return status;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getDataSourceName() {
        return dataSourceName;
    }

    public String getOrganizationName() {
        return organizationName;
    }
}
