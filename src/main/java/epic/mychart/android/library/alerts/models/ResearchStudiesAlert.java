/*
 * Models a research-study alert whose only behaviour is its text, a plural resource chosen by the
 * alert count. It supplies no intent, no bitmap and an icon id of 0, yet reports itself as
 * navigable and visible to proxies.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.alerts.IWPJoinResearchStudiesAlert;

public class ResearchStudiesAlert extends BaseAlert implements IWPJoinResearchStudiesAlert {

    /***
     * Constructor for a BaseAlert.
     *
     * @param dummyAlert The DummyAlert representing the data from which this object is created.
     */
    public ResearchStudiesAlert(@NonNull DummyAlert dummyAlert) {
        super(dummyAlert);
    }

    @Override
    public Intent getIntent(@NonNull Context ctx) {
        return null;
    }

    @Override
    @Nullable
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public int getIconResId() {
        // 0 is not a valid resource id, so no icon resource is supplied.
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
    @NonNull
    public String getDisplayString(@NonNull Context ctx) {
        int researchStudiesCount = getCount();
        // The count serves as the plural quantity and as the single format argument. For example,
        // 1 selects the singular form and inserts 1.
        return ctx.getResources().getQuantityString(R.plurals.wp_alerts_researchstudy, researchStudiesCount, researchStudiesCount);
    }

    @Override
    public boolean isProxyVisible() {
        return true;
    }
}
