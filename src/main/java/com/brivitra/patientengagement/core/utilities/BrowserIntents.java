package com.brivitra.patientengagement.core.utilities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

@SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
public abstract class BrowserIntents {

    public static Intent createViewIntent(Uri dataUri) {
        return new Intent(Intent.ACTION_VIEW, dataUri);
    }

    // Returns null for a null, empty or whitespace URL. Otherwise returns a VIEW intent, with no
    // check that any app can handle it.
    public static Intent getBrowserIntent(String url) {
        if (StringUtils2.isNullOrWhiteSpace(url)) {
            return null;
        }

        Uri dataUri = Uri.parse(url);
        return createViewIntent(dataUri);
    }

    /**
     * This method checks for the manufacturer and device model to see if the geo Intent
     * handling needs to be different for this device than for most other Android devices
     *
     * @return A boolean that contains whether or not we need to do extra handling for geo Intents
     */
    public static Boolean needExtraGeoIntentHandling() {
        // Matches one manufacturer and model only, ignoring case.
        return Build.MANUFACTURER.equalsIgnoreCase("oneplus") && Build.MODEL.equalsIgnoreCase("kb2000");
    }
}
