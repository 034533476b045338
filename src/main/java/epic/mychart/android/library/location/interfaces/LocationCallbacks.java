/*
 * Callback contract for a location request, with one method each for a received fix, no fix, a
 * resolvable settings problem and location services being unavailable.
 */
package epic.mychart.android.library.location.interfaces;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

public interface LocationCallbacks {
    void onLocationReceived(Location location);
    void onLocationUnavailable();
    void onResolutionRequired(ResolvableApiException e);
    void onLocationServicesUnavailable();
}
