/*
 * Shows the heading of an event's detail screen: the title, an optional creator, the day and the
 * time. The constructor inflates the layout into this view and then looks up its labels, so the
 * label fields are ready before any bind call. bind finds the current organization's theme through
 * the session and passes it to bindWithTheme. bindWithTheme can also be called directly with any
 * theme, and a null theme leaves the layout's own colors in place.
 */
package com.brivitra.patientengagement.happeningsoon.views;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.interfaces.HappeningSoonEventItem;

public class HappeningSoonHeaderView extends ConstraintLayout {

    public TextView titleLabel;
    public TextView creatorLabel;
    public TextView dayLabel;
    public TextView timeLabel;

    public final void inflateHeader(){
        // Passing this as the root attaches the layout's children to this view, which is what lets
        // getViews find them afterwards.
        inflate(getContext(), R.layout.event_details_header, this);
    }

    public void bind(HappeningSoonEventItem item) {
        // The theme stays null when there is no session context or no organization, and
        // bindWithTheme then changes no colors.
        OrganizationContext context = SessionManager.get().getContext();
        IPETheme theme = null;
        if (context != null) {
            IPEOrganization org = context.getOrganization();

            if (org != null) {
                theme = org.getTheme();
            }
        }

        bindWithTheme(item, theme);
    }

    public void bindWithTheme(HappeningSoonEventItem item, IPETheme theme) {

        if (theme != null) {
            this.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            titleLabel.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }

        Context context = getContext();
        // The creator label is also hidden when the name is only whitespace; the name is fetched
        // twice, once for the test and once for the text.
        if(!StringUtils2.isNullOrWhiteSpace(item.getCreatorName(context))) {
            creatorLabel.setText(item.getCreatorName(context));
            creatorLabel.setVisibility(VISIBLE);
        } else {
            creatorLabel.setVisibility(GONE);
        }
        titleLabel.setText(item.getTitle(context));
        dayLabel.setText(item.getDay(context));
        // The subtle text color is applied only together with a theme; without a theme, the
        // layout's default colors stay.
        if (theme != null) {
            creatorLabel.setTextColor(getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
            dayLabel.setTextColor(getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
            timeLabel.setTextColor(getContext().getResources().getColor(R.color.wp_SlightlySubtleTextColor));
        }

        String time = item.getTime(context);
        if(!StringUtils2.isNullOrWhiteSpace(time)) {
            timeLabel.setVisibility(VISIBLE);
            timeLabel.setText(time);
        } else {
            timeLabel.setVisibility(GONE);
        }

        // Hide the time when it only repeats the day text.
        if(StringUtils2.isEqual(dayLabel.getText().toString(), timeLabel.getText().toString())){
            timeLabel.setVisibility(GONE);
        }
    }

    public HappeningSoonHeaderView(Context context) {
        super(context);
        inflateHeader();
        getViews();
    }

    private void getViews(){
        titleLabel = findViewById(R.id.event_details_title_label);
        creatorLabel = findViewById(R.id.event_details_creating_user_label);
        dayLabel = findViewById(R.id.event_details_day_label);
        timeLabel = findViewById(R.id.event_details_time_label);
    }
}
