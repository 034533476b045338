/*
 * Shows a test result's status as one padded subhead text, on the current organization's
 * informational background color when a theme is available; setStatus only replaces the text.
 */
package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.widget.TextView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;

/**
 * The status line at the top of a test result's detail (final, preliminary, ...), in the
 * organization's informational banner colors.
 */
public class TestResultDetailItemStatus extends TextView {
    public TestResultDetailItemStatus(Context context) {
        super(context);
        setTextAppearance(context, R.style.WP_Text_Subhead);
        int padding = (int) getResources().getDimension(R.dimen.wp_general_margin);
        setPadding(padding, padding, padding, padding);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // With no theme for the current organization, the background stays the default instead of
        // failing.
        if (theme != null) {
            setBackgroundColor(theme.getBrandedColor(context, IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR));
        }
    }

    public void setStatus(String status) {
        setText(status);
    }
}
