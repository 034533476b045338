/*
 * An alert for a newly released document. It gives no display text, no intent, no bitmap and icon
 * ID 0, yet reports itself navigable and proxy-visible. Apart from handing the alert data to
 * BaseAlert, it adds no behavior.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.api.alerts.IWPNewReleasedDocumentAlert;

public class ReleasedDocumentAlert extends BaseAlert implements IWPNewReleasedDocumentAlert {
    public ReleasedDocumentAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context context) {
        return "";
    }

    @Override
    public Intent getIntent(@NonNull Context context) {
        return null;
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        // 0 is never a valid Android resource ID.
        return 0;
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
