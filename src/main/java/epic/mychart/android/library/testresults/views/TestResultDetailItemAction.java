/*
 * Wraps a single message button, built in code, in a FrameLayout. The owner attaches the click
 * handling through setOnActionClickListener, and until then a tap on the button does nothing.
 */
package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;

/**
 * The action of a test result's detail: a button to send a message about the result.
 */
public class TestResultDetailItemAction extends FrameLayout {
    private final Button actionButton;

    public TestResultDetailItemAction(Context context) {
        super(context);
        actionButton = new Button(context);
        actionButton.setText(R.string.wp_testdetail_action_message);
        // The brand link color is applied only when the current organization has a theme;
        // otherwise the button keeps its default text color.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            actionButton.setTextColor(theme.getBrandedColor(context, IPETheme.BrandedColor.LINK_COLOR));
        }
        // The button fills the frame's width and is as tall as its text needs.
        addView(actionButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnActionClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }
}
