package epic.mychart.android.library.healthsummary;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * The tabs of the health summary: each names its page's title and icon, the value of the "tab"
 * query parameter that selects it, the security point that enables it, and the fragment it shows.
 */
public enum HealthSummaryType {
    Allergies("allergies", "ALLERGIES", R.string.wp_healthsummary_allergies_title, R.drawable.wp_healthsummary_allergies_icon),
    Immunizations("immunizations", "IMMUNIZATIONS", R.string.wp_healthsummary_immunizations_title, R.drawable.wp_healthsummary_immunizations_icon),
    HealthIssues("healthissues", "HEALTHISSUES", R.string.wp_healthsummary_healthissues_title, R.drawable.wp_healthsummary_healthissues_icon);

    private final String urlQueryParameter;
    private final String securityPoint;
    @StringRes private final int textResId;
    @DrawableRes private final int icon;

    HealthSummaryType(String urlQueryParameter, String securityPoint, @StringRes int textResId, @DrawableRes int icon) {
        this.urlQueryParameter = urlQueryParameter;
        this.securityPoint = securityPoint;
        this.textResId = textResId;
        this.icon = icon;
    }

    public String getUrlQueryParameter() {
        return urlQueryParameter;
    }

    public String getText(Context context) {
        return context.getString(textResId);
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    /**
     * A tab shows only when the current patient has its security point.
     */
    public boolean isEnabled() {
        return SessionUtil.hasCurrentAccountValue(securityPoint);
    }

    public Fragment makeFragment(Context context) {
        switch (this) {
            case Allergies:
                return new AllergyListFragment();
            case Immunizations:
                return new HealthSummaryFragment2();
            default:
                return new HealthIssuesFragment();
        }
    }

    /**
     * The tabs left to right: Allergies, Immunizations, Health Issues; mirrored when reversed
     * (right-to-left layouts).
     */
    public static HealthSummaryType[] getOrderedValues(boolean reversed) {
        HealthSummaryType[] values = values();
        if (!reversed) {
            return values;
        }
        HealthSummaryType[] mirrored = new HealthSummaryType[values.length];
        for (int i = 0; i < values.length; i++) {
            mirrored[i] = values[values.length - 1 - i];
        }
        return mirrored;
    }

    /**
     * The type whose query parameter matches the value (ignoring case), or null.
     */
    public static HealthSummaryType getFromQueryParameter(String value) {
        for (HealthSummaryType type : values()) {
            if (type.urlQueryParameter.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
