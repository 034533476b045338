package epic.mychart.android.library.utilities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.MyChartActivity;

/**
 * Hands a place to the device's maps app.
 */
public final class MapsUtil {

    private MapsUtil() {
    }

    /**
     * Opens the maps app at the given coordinates, labelled with the place's name (or its address
     * when it has no name).
     */
    public static void openDirections(@NonNull MyChartActivity activity, @Nullable String name, @Nullable String address,
                                      double latitude, double longitude) {
        String label = !StringUtils2.isNullOrWhiteSpace(name) ? name : address;
        String point = latitude + "," + longitude;
        String query = StringUtils2.isNullOrWhiteSpace(label) ? point : point + "(" + label + ")";
        open(activity, Uri.parse("geo:" + point + "?q=" + Uri.encode(query)));
    }

    /**
     * Opens the maps app searching for the given address.
     */
    public static void openAddress(@NonNull MyChartActivity activity, @NonNull String address) {
        open(activity, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
    }

    private static void open(@NonNull MyChartActivity activity, @NonNull Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtils.makeErrorText(activity, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }
}
