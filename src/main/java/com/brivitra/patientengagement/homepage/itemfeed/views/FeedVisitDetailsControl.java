/*
 * Binds a visit's display details onto a set of child views: a stacked date, a start time, a
 * provider name, a department name and an arrival-location subtext. setDetails looks up the
 * children on first use, hands the date to the StackedDateView, and shows each text row only when
 * its text is not blank. A null details object empties the date and hides every row. On each bind
 * the time text is reset to the color it had when initViews ran.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.VisitDisplayDetails;

/**
 * A control for interacting with a common set of Views used to display details about a Visit.
 */
public class FeedVisitDetailsControl extends LinearLayout {

    public TextView providerName;
    public TextView departmentName;
    public TextView departmentSubtext;
    public TextView startsAt;
    public StackedDateView dateStack;
    public LinearLayout providerContainer;
    public LinearLayout departmentContainer;
    public LinearLayout startsAtContainer;
    public int timeTextColor;

    public FeedVisitDetailsControl(Context context) {
        super(context);
    }

    public FeedVisitDetailsControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedVisitDetailsControl(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Initialize the views
     */
    public final void initViews() {
        departmentName = (TextView) findViewById(R.id.wp_department_name);
        departmentSubtext = (TextView) findViewById(R.id.wp_department_subtext);
        providerName = (TextView) findViewById(R.id.wp_provider_name);
        startsAt = (TextView) findViewById(R.id.wp_starts_at);
        // This color is captured before anything recolors startsAt, so setDetails can restore the
        // layout's own time color on every call, replacing any color set earlier through
        // setTimeTextColor.
        timeTextColor = startsAt.getCurrentTextColor();
        providerContainer = (LinearLayout) findViewById(R.id.wp_provider_container);
        departmentContainer = (LinearLayout) findViewById(R.id.wp_department_container);
        startsAtContainer = (LinearLayout) findViewById(R.id.wp_starts_at_container);
        dateStack = (StackedDateView) findViewById(R.id.wp_date_stack);
    }

    public void setDetails(@Nullable VisitDisplayDetails details) {
        // A null departmentName means the children have not been looked up yet.
        if (departmentName == null) {
            initViews();
        }
        if (details != null) {
            dateStack.setDetails(details);
            IPETheme theme = SessionManager.getThemeForCurrentOrganization();
            // Without an organization theme, the date stack keeps whatever text color it already
            // has.
            if (theme != null) {
                dateStack.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
            }
            setTimeTextColor(timeTextColor);


            if (StringUtils2.isNullOrWhiteSpace(details.getTimeDisplayText())) {
                startsAtContainer.setVisibility(GONE);
            } else {
                startsAtContainer.setVisibility(VISIBLE);
                startsAt.setText(details.getTimeDisplayText());
            }

            if (StringUtils2.isNullOrWhiteSpace(details.getProviderDisplayText())) {
                providerContainer.setVisibility(GONE);
            } else {
                providerContainer.setVisibility(VISIBLE);
                providerName.setText(details.getProviderDisplayText());
            }

            if (StringUtils2.isNullOrWhiteSpace(details.getDepartmentDisplayText())) {
                departmentContainer.setVisibility(GONE);
            } else {
                departmentContainer.setVisibility(VISIBLE);
                departmentName.setText(details.getDepartmentDisplayText());
            }

            if (StringUtils2.isNullOrWhiteSpace(details.getArrivalLocationDisplayText())) {
                // The subtext is toggled directly rather than through a container, independently
                // of the department-name row.
                departmentSubtext.setVisibility(GONE);
            } else {
                departmentSubtext.setVisibility(VISIBLE);
                departmentSubtext.setText(details.getArrivalLocationDisplayText());
            }
        } else {
            // The date stack is emptied but not hidden here; only the four text rows are hidden.
            dateStack.clearText();
            startsAtContainer.setVisibility(GONE);
            providerContainer.setVisibility(GONE);
            departmentContainer.setVisibility(GONE);
            departmentSubtext.setVisibility(GONE);
        }
    }

    /**
     * Only refills the date stack with the full date. Rows and colors set by setDetails stay as
     * they are, and dateStack must already have been looked up by initViews or an earlier
     * setDetails.
     */
    public void setDetailsWithFullDate(@NonNull VisitDisplayDetails details) {
        dateStack.setDetails(details, true);
    }

    public void setTimeTextColor(@ColorInt int color) {
        startsAt.setTextColor(color);
    }

    public void setVerticalDateStackTextColor(@ColorInt int color) {
        dateStack.setTextColor(color);
    }

}
