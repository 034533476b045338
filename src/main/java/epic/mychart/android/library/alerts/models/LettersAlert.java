/*
 * Builds the new-letters alert from the alert data held by BaseAlert. It turns the inherited count
 * and patient into a plural message and opens the letters screen when tapped. Whether it shows in
 * proxy views depends on server support for the letters feature.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPNewLettersAlert;
import epic.mychart.android.library.letters.WebLettersActivity;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * An alert to warn the user about availability of new letters.
 */
public class LettersAlert extends BaseAlert implements IWPNewLettersAlert {

    public LettersAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);
    }

    @Override
    public String getDisplayString(@NonNull Context context) {
        // The user's own wording applies only when the alert is for patient index 0 and the
        // signed-in user is a patient. Every other case uses the proxy string with the patient's
        // nickname. The first getCount() picks the plural form and the later arguments fill the
        // format, so a count of 3 selects the plural form and prints 3.
        if (getPatientIndexValue() == 0 && SessionUtil.getUser().isPatient()) {
            //Letters for the user
            return context.getResources().getQuantityString(R.plurals.wp_alert_newletter, getCount(), getCount());
        }
        else {
            //Letters for a proxy
            return context.getResources().getQuantityString(R.plurals.wp_alert_newletter_pt, getCount(), getPatient().getNickname(), getCount());
        }
    }

    @Nullable
    @Override
    public Intent getIntent(@NonNull Context context) {
        return WebLettersActivity.getStartIntent(context, this);
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return BaseFeatureType.LETTERS.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_letters;
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public boolean isUrgent() {
        return false;
    }

    @Override
    public boolean isProxyVisible() {
        // True only when the server does not support the letters feature.
        return !BaseFeatureType.LETTERS.isServerSupported();
    }
}
