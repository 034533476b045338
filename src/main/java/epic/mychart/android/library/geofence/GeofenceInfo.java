/*
 * Holds the center and radius of a circular region. It is built either from a LatLng at the fixed
 * base radius or from a JSON object with latitude, longitude and radius keys. toJson writes the
 * same three keys, so the JSON constructor can read its output back. getGeofenceBuilder turns the
 * circle into a Play services geofence builder that triggers on entry.
 */
package epic.mychart.android.library.geofence;

import androidx.annotation.Nullable;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The circle around an appointment's department that counts as arriving: its center and radius,
 * and how long it is watched.
 */
public class GeofenceInfo {

    /**
     * Radius in meters given to every region built from a LatLng.
     */
    static final float BASE_RADIUS_METERS = 200f;
    /**
     * 24 hours in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    static final long EXPIRATION_MILLIS = 24L * 60 * 60 * 1000;

    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_RADIUS = "radius";

    @Nullable
    private final LatLng center;
    private final float radius;

    /**
     * The center may be null; the coordinate getters then report 0.
     */
    public GeofenceInfo(@Nullable LatLng center, int priority) {
        this.center = center;
        this.radius = BASE_RADIUS_METERS;
    }

    /**
     * getDouble throws JSONException when a key is missing or not numeric; the radius is narrowed
     * from double to float.
     */
    public GeofenceInfo(JSONObject json) throws JSONException {
        this.center = new LatLng(json.getDouble(KEY_LATITUDE), json.getDouble(KEY_LONGITUDE));
        this.radius = (float) json.getDouble(KEY_RADIUS);
    }

    @Nullable
    public LatLng getCenter() {
        return center;
    }

    public double getLatitude() {
        // A null center reads as 0, so toJson and the geofence builder then use the point (0, 0).
        return center != null ? center.latitude : 0;
    }

    public double getLongitude() {
        return center != null ? center.longitude : 0;
    }

    public float getRadius() {
        return radius;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(KEY_LATITUDE, getLatitude());
        json.put(KEY_LONGITUDE, getLongitude());
        // Written as a float and read back by the JSON constructor through getDouble.
        json.put(KEY_RADIUS, radius);
        return json;
    }

    /** A builder of the geofence watching this circle for entry; the caller sets its request id. */
    public Geofence.Builder getGeofenceBuilder() {
        // The geofence expires 24 hours after it is registered, and only entering the circle
        // triggers it.
        return new Geofence.Builder()
                .setCircularRegion(getLatitude(), getLongitude(), radius)
                .setExpirationDuration(EXPIRATION_MILLIS)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER);
    }
}
