/*
 * Holds the views of one health summary row and fills them with the adapter's data. The
 * constructor looks up each child view once. bind sets the title, subtitle and accessibility text;
 * setIcon and setExternalData toggle optional parts; bindInlineEducation wires an education panel.
 * bind, setExternalData and bindInlineEducation each set both the shown and the hidden state of
 * their views, because RecyclerView reuses a holder for other rows. Tapping the external data icon
 * or text opens an organization dialog, which needs the context to be a FragmentActivity.
 */
package epic.mychart.android.library.healthsummary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.InlineEducationView;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.sharedcontrol.OrganizationInfoDialog;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.List;

public class HealthSummaryViewHolder extends RecyclerView.ViewHolder
{
    // the layout for the whole health summary view
    private View healthSummaryCell;

    // layout for the title area
    private View titleContainer;

    // title text view
    private TextView titleView;

    // subtitle text view
    private TextView subtitleView;

    // icon image view
    private ImageView iconView;

    // the external data info icon
    private ImageView externalDataIcon;

    // the external info popup view
    private TextView externalDataText;

    // inline education view
    public InlineEducationView inlineEducation;

    public void bind(String titleText, String subtitleText, String contentDescription)
    {
        titleView.setText(titleText);
        subtitleView.setText(subtitleText);

        // An empty subtitle is set to GONE, so it takes no space and the title stands alone.
        if (!TextHelper.isEmpty(subtitleText))
        {
            subtitleView.setVisibility(View.VISIBLE);
        }
        else
        {
            subtitleView.setVisibility(View.GONE);
        }

        // The description goes on the whole cell, so accessibility services read one phrase for
        // the row instead of each text view.
        healthSummaryCell.setContentDescription(contentDescription);
    }

    /**
     * Acts only when provider photos are on and the layout has an icon; otherwise the icon keeps
     * whatever visibility it already had.
     */
    public void setIcon(int resId, Context context)
    {
        if (SessionUtil.hasProviderPhotos() && iconView != null)
        {
            // A resource id of 0 means there is no icon, so the view is hidden.
            if (resId != 0)
            {
                iconView.setImageResource(resId);
                iconView.setVisibility(View.VISIBLE);
            }
            else
            {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    public void setExternalData(String text, boolean hasExternalData, final List<OrganizationInfo> organizations, final String title, final Context context)
    {
        // Shows the external data text and icon, and makes both of them open the organization
        // dialog for the given organizations and title.
        if (hasExternalData)
        {
            externalDataText.setText(text);
            externalDataText.setVisibility(View.VISIBLE);
            externalDataIcon.setImageResource(R.drawable.wp_external_data);
            externalDataIcon.setVisibility(View.VISIBLE);
            externalDataIcon.setContentDescription(context.getString(R.string.wp_community_outside_organization_label));
            // The listener captures organizations, title and context from this call, so rebinding
            // a reused holder replaces the previous row's values.
            externalDataIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    showOrganizationPopup(organizations, title, context, view);
                }
            });

            externalDataText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    showExternalOrganizationPopup(organizations, title, context, view);
                }
            });
        }
        else
        {
            // Hiding also clears the icon's description that an earlier row may have set.
            externalDataIcon.setContentDescription("");
            externalDataText.setVisibility(View.GONE);
            externalDataIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the organization dialog through the support fragment manager; the cast throws
     * ClassCastException if the context is not a FragmentActivity.
     */
    private static void showOrganizationPopup(List organizations, String title, Context context, View anchorView)
    {
        // NOTE: Context must be a FragmentActivity or subclass and must use getSupportFragmentManager()
        OrganizationInfoDialog organizationInfoDialog = OrganizationInfoDialog.newInstance(organizations, title, true);
        FragmentActivity fragmentActivity = (FragmentActivity) context;

        organizationInfoDialog.show(fragmentActivity.getSupportFragmentManager(), "OrganizationInfoPopup");
    }

    /**
     * Opens the same dialog as showOrganizationPopup, reached from the external data text.
     */
    private static void showExternalOrganizationPopup(List organizations, String title, Context context, View anchorView) {
        // NOTE: Context must be a FragmentActivity or subclass and must use getSupportFragmentManager()
        OrganizationInfoDialog organizationInfoDialog = OrganizationInfoDialog.newInstance(organizations, title, true);
        FragmentActivity fragmentActivity = (FragmentActivity) context;
        organizationInfoDialog.show(fragmentActivity.getSupportFragmentManager(), "OrganizationInfoPopup");
    }

    /**
     * Looks up each child view once; findViewById returns null for any view the inflated layout
     * lacks.
     */
    public HealthSummaryViewHolder(View view)
    {
        super(view);
        healthSummaryCell = view.findViewById(R.id.wp_health_summary_cell);
        titleContainer = view.findViewById(R.id.wp_title_container);
        titleView = (TextView) view.findViewById(R.id.wp_title_view);
        subtitleView = (TextView) view.findViewById(R.id.wp_subtitle_view);
        iconView = (ImageView) view.findViewById(R.id.wp_health_summary_icon);
        externalDataIcon = (ImageView) view.findViewById(R.id.wp_external_data_icon);
        externalDataText = (TextView) view.findViewById(R.id.wp_external_data_text);

        inlineEducation = (InlineEducationView) view.findViewById(R.id.wp_inline_ed);
    }

    /**
     * Handle inline education.
     *
     * @param inlineEducationSource {@link InlineEducationSource} object
     * @param patientContext        {@link PatientContext} object
     * @param componentHost         {@link ComponentHost} object
     * @param fragmentActivity      {@link FragmentActivity}, required for inline education on click event
     */
    public void bindInlineEducation(InlineEducationSource inlineEducationSource,
                                    PatientContext patientContext,
                                    ComponentHost componentHost,
                                    FragmentActivity fragmentActivity) {
        // The source is dereferenced here, so callers must pass a non-null one.
        if (inlineEducationSource.hasEducationSource()) {
            // The view reports whether education can be shown; if it cannot, the panel is hidden.
            boolean inlineEducationIsEnabled = inlineEducation.setInlineEducationSource(inlineEducationSource, componentHost, patientContext, null, fragmentActivity);
            if (inlineEducationIsEnabled) {
                View.OnClickListener inlineEducationClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleEducationClick(v);
                    }
                };

                // With TalkBack on, the click goes on the education view itself; otherwise the
                // whole title area is the tap target.
                if (AccessibilityUtil.isTalkBackEnabled(fragmentActivity)) {
                    inlineEducation.setOnClickListener(inlineEducationClickListener);
                } else {
                    titleContainer.setOnClickListener(inlineEducationClickListener);
                }

                inlineEducation.setVisibility(View.VISIBLE);
            } else {
                inlineEducation.setVisibility(View.GONE);
            }
        } else {
            inlineEducation.setVisibility(View.GONE);
            // Clearing the title listener keeps a reused holder from opening a previous row's
            // education.
            titleContainer.setOnClickListener(null);
        }
    }

    /**
     * Passes the tap to the education view, whichever view received it.
     */
    private void handleEducationClick(View view) {
        inlineEducation.onInlineEducationViewClick();
    }
}
