/*
 * An alert saying no email address is on file. It shows one fixed string, has no intent or bitmap,
 * and is visible in proxy views.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPNoEmailOnFileAlert;

public class NoEmailOnFileAlert extends BaseAlert implements IWPNoEmailOnFileAlert {
    public NoEmailOnFileAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context context) {
        return context.getString(R.string.wp_alert_noemail);
    }

    /**
     * Returns no intent, so this alert offers no screen to open.
     */
    @Override public Intent getIntent(@NonNull Context context) {
        return null;
    }

    @Nullable
    @Override public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        // Reuses the messages springboard icon.
        return R.drawable.branding_springboard_messages;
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
        return true;
    }
}
