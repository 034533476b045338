/*
 * Inflates a fixed layout and fills it with four parts. It shows the primary status description
 * and an optional link that opens the first screening. It lists older screenings as
 * ScreeningStatusRow children and adds a notice that depends on how many screenings were passed.
 * Clicks go to the CovidStatusCallbacks listener, wrapped in Dynatrace Callback enter/exit calls.
 * bindScreenings relies on the fields set by initViews in the constructor. It adds rows without
 * clearing screeningsList, so binding the same instance again appends to the rows already there.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.interfaces.CovidStatusCallbacks;
import com.brivitra.patientengagement.infectioncontrol.models.ScreeningSubmission;

import java.util.ArrayList;
import java.util.List;

public class ScreeningsListView extends LinearLayout {

    /**
     * May be null, as the constructor allows. In that case bindScreenings hides the link.
     */
    public CovidStatusCallbacks listener;

    public TextView headerText;
    public TextView subtextText;
    public LinearLayout linkLayout;
    public TextView linkText;
    public ImageView linkIcon;

    public LinearLayout screeningsContainer;
    public TextView screeningsHeader;
    public LinearLayout screeningsList;
    public TextView disclaimerText;

    public ScreeningsListView(Context context, @Nullable CovidStatusCallbacks listener) {
        super(context);

        this.listener = listener;
        // Inflation happens here so that every view field is set before bindScreenings is called.
        initViews(context);
    }

    /**
     * Binds the provided data to the view
     *
     * @param entries        list of screening entries
     * @param descriptionText description of the primary status
     * @param hasEntry       true for a non-empty primary status, false otherwise
     * @param theme          theme to use for colors
     */
    public void bindScreenings(List<ScreeningSubmission> entries, String descriptionText, boolean hasEntry, IPETheme theme, boolean disableAnimations) {
        // The header is also hidden further down when no older screenings remain to list.
        if (!hasEntry) {
            headerText.setVisibility(GONE);
        }

        // Apply title colors
        int textColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
        headerText.setTextColor(textColor);
        screeningsHeader.setTextColor(textColor);

        subtextText.setText(descriptionText);
        // The link shows only with animations enabled, a primary entry and a listener. Any other
        // combination hides the link layout.
        if (!disableAnimations && hasEntry && listener != null) {
            int linkTextColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.LINK_COLOR);
            linkText.setTextColor(linkTextColor);
            linkIcon.setColorFilter(linkTextColor);
            // Opens entries.get(0), the submission shown as the primary status, through
            // onFirstItemClicked.
            linkLayout.setOnClickListener(v -> {
                Callback.onClick_enter(v);
                try {
                    onFirstItemClicked(entries, v);
                } finally {
                    Callback.onClick_exit();
                }
            });
        }
        else {
            linkLayout.setVisibility(GONE);
        }

        // Works on a copy so the caller's list is untouched. Example: with hasEntry true and 3
        // entries, the first is dropped and 2 rows are added; with hasEntry false, all 3 are
        // listed.
        List<ScreeningSubmission> screeningList = new ArrayList<>(entries);
        if (hasEntry && !screeningList.isEmpty()) {
            screeningList.remove(0);
        }

        if (!screeningList.isEmpty()) {
            addScreeningRows(screeningList);
        }
        else {
            screeningsContainer.setVisibility(GONE);
            headerText.setVisibility(GONE);
        }
        // Counts the original entries, not the trimmed copy. With 5 entries and a primary entry,
        // only 4 rows show but the full-list notice is used.
        if (entries.size() >= 5) {
            disclaimerText.setText(getContext().getString(R.string.wp_infection_control_covid_hx_screenings_full_notice));
        }
        else {
            disclaimerText.setText(getContext().getString(R.string.wp_infection_control_covid_hx_screenings_notice_only_recent));
        }
    }

    private void onItemClicked(ScreeningSubmission submission, View v) {
        listener.openDeepLink(submission);
    }

    private void onFirstItemClicked(List<ScreeningSubmission> entries, View v) {
        listener.openDeepLink(entries.get(0));
    }

    /**
     * Looks up views by id in the layout from getLayoutId. Subclasses that override that id must
     * provide every id used here, or the fields stay null.
     */
    public final void initViews(Context context) {
        View view = inflate(context, getLayoutId(), this);

        headerText = view.findViewById(R.id.wp_covid_status_screenings_header);
        subtextText = view.findViewById(R.id.wp_covid_status_screening_subtext);
        linkLayout = view.findViewById(R.id.wp_covid_status_view_screening_link);
        linkText = view.findViewById(R.id.wp_covid_status_view_screening_link_text);
        linkIcon = view.findViewById(R.id.wp_covid_status_view_screening_link_icon);

        screeningsContainer = view.findViewById(R.id.wp_covid_status_hx_screenings);
        screeningsHeader = view.findViewById(R.id.wp_covid_status_hx_screenings_header);
        screeningsList = view.findViewById(R.id.wp_covid_status_hx_screenings_list);
        disclaimerText = view.findViewById(R.id.wp_covid_status_hx_screenings_disclaimer);
    }

    /**
     * Adds the provided entries to view list
     *
     * @param entries to display
     */
    public final void addScreeningRows(List<ScreeningSubmission> entries) {
        if (entries.isEmpty()) {
            return;
        }

        ScreeningStatusRow row;
        // NotScreened entries and any level not listed add no row. The five listed levels each get
        // a row bound to that entry.
        for (ScreeningSubmission entry : entries) {
            switch (entry.getScreeningStatus()) {
                case NotScreened:
                    break;

                case ScreenedPositiveTest:
                case ScreenedLowRisk:
                case ScreenedMediumRisk:
                case ScreenedHighRisk:
                case ScreenedNoScore:
                    row = new ScreeningStatusRow(getContext());
                    row.bindScreening(entry);
                    // Each row's click opens its own entry through onItemClicked.
                    row.setOnClickListener(v -> {
                        Callback.onClick_enter(v);
                        try {
                            onItemClicked(entry, v);
                        } finally {
                            Callback.onClick_exit();
                        }
                    });
                    screeningsList.addView(row);
                    break;
            }
        }
    }

    public int getLayoutId() {
        return R.layout.covid_status_screening_subtext;
    }
}
