/*
 * Hosts the preferences fragment in an activity. Its app bar, title text and status bar use the
 * current organization's branded colors, or the default theme when no organization theme exists.
 */
package epic.mychart.android.library.preferences;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.api.classes.WPAPIUserManager;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.general.MyChartTheme;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.ThemeUtils;

public class PreferencesFragmentActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is refreshed only when no user is authenticated.
        if (WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED) {
            LocaleUtil.updateLocaleIfChanged(this);
        }

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme == null) {
            theme = MyChartTheme.getInstance();
        }

        // Set the app bar color.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The bar background is a plain color drawable in the bar tint color.
            int color = theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR);
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }

        // Set the title text color.
        int color = theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TEXT_COLOR);
        // The span covers the whole title, so every character takes the bar text color.
        SpannableString titleText = new SpannableString(getTitle());
        titleText.setSpan(new ForegroundColorSpan(color), 0, titleText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setTitle(titleText);

        // The status bar gets its own branded tint, separate from the app bar's.
        color = theme.getBrandedColor(this, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR);
        ThemeUtils.setStatusBarColorCompat(this, color);
        // The preferences fragment takes over the activity's content area.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new PreferencesFragment())
                .commit();
    }
}
