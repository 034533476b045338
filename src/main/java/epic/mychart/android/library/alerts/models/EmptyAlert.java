package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An alert with no intent, icon or display text.
 *
 */
public class EmptyAlert extends BaseAlert {

    /**
     * Creates an EmptyAlert using the given {@link DummyAlert}.
     *
     * @param da The dummy alert to use.
     */
    public EmptyAlert(@NonNull DummyAlert da) {
        // The alert carries only the base data from the dummy alert. Nothing is read from its
        // info.
        super(da);
    }

    @Nullable
    @Override
    public Intent getIntent(@NonNull Context context) {
        // Always null, so this alert never has a destination, whatever the context.
        return null;
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        // Zero is never a valid Android resource id, so this means no icon.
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
    public String getDisplayString(@NonNull Context ctx) {
        // Empty text rather than null.
        return "";
    }

    @Override
    public boolean isProxyVisible() {
        return true;
    }
}
