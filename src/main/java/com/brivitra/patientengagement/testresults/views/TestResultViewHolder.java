/*
 * Fills one test-result row with its title, date, ordering provider, unread and abnormal markers,
 * external-organization icon, an optional preview with provider image, and a spoken description
 * for the whole row. The constructor looks up each child view once. After that, bind sets every
 * one of them on each call, because RecyclerView reuses holders and any view left unset would keep
 * the previous row's state. The read flag picks a bold primary-colored look for unread results and
 * a normal secondary-colored look for read ones. The adapter calls bind before it adds its own row
 * click handling.
 */
package com.brivitra.patientengagement.testresults.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.TestResultDetailComponent;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.ui.ProviderImageView;
import com.brivitra.patientengagement.core.ui.UnreadIndicatorView;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.testresults.R;
import com.brivitra.patientengagement.testresults.interfaces.TestResultsCallbacks;
import com.brivitra.patientengagement.testresults.models.TestResult;

/**
 * A ViewHolder for a single test result list item
 */

public class TestResultViewHolder extends RecyclerView.ViewHolder {
    /**
     * The root of the view
     */
    public final View rootView;
    /**
     * Separates one list item from the other
     */
    public final View separator;
    /**
     * An indicator for if the results have been read yet
     */
    public final UnreadIndicatorView unreadIndicator;
    /**
     * The name of the test in the test results view
     */
    public final TextView titleText;
    /**
     * An indicator for if the results are abnormal
     */
    public final ImageView abnormalIndicator;
    /**
     * An icon indicating if the results come from an external organization
     */
    public final ImageView externalIcon;
    /**
     * The name of the ordering provider
     */
    public final TextView subtitleText;
    /**
     * The date text
     */
    public final TextView dateText;
    /**
     * The provider's image
     * Displayed along with the preview text when there is a preview name
     */
    public final ProviderImageView providerImage;
    /**
     * The preview body
     */
    public final TextView previewBody;

    /**
     * A constructor to initialize the test result view holder with it's views
     * @param rootView root of view, passed up to super
     */
    public TestResultViewHolder(View rootView) {
        // The superclass stores this view as itemView, so the rootView field holds the same
        // reference under a second name.
        super(rootView);
        this.rootView = rootView;
        // These ids come from the list item layout that the adapter inflates for test-result rows;
        // an id missing from that layout gives a null field, and bind would then throw.
        separator = rootView.findViewById(R.id.wp_testresultslistitem_separator);
        unreadIndicator = rootView.findViewById(R.id.wp_testresultslistitem_unread_indicator);
        titleText = rootView.findViewById(R.id.wp_testresultslistitem_title);
        abnormalIndicator = rootView.findViewById(R.id.wp_testresultslistitem_abnormal_indicator);
        externalIcon = rootView.findViewById(R.id.wp_external_data_icon);
        subtitleText = rootView.findViewById(R.id.wp_testresultslistitem_subtitle);
        dateText = rootView.findViewById(R.id.wp_testresultslistitem_date);
        providerImage = rootView.findViewById(R.id.wp_testresultslistitem_photo);
        previewBody = rootView.findViewById(R.id.wp_testresultslistitem_previewbody);
    }

    /**
     * Sets up all the views for the test result list item
     * @param testResult The test result for this item
     * @param patientContext The patient context available for this item
     * @param position The position of this item in a list
     * @param listener The callbacks listener
     */
    public void bind(final TestResult testResult, PatientContext patientContext, int position, final TestResultsCallbacks listener) {
        // The row's context resolves both the theme colors and every string resource used below.
        final Context context = rootView.getContext();
        // Computed once and reused for the icon, the accessibility text and the preview rule; a
        // null organization counts as not external.
        boolean isExternalResult = testResult.getOrganization() != null && testResult.getOrganization().isExternal();
        // Both colors come from the current theme's text attributes: primary marks unread rows and
        // secondary marks read rows.
        int primaryColor = UiHelpers.getColorFromAttribute(context, android.R.attr.textColorPrimary);
        int secondaryTextColor = UiHelpers.getColorFromAttribute(context, android.R.attr.textColorSecondary);

        // The position is the adapter position, so with pre-text at index 0 the first result sits
        // at index 1 and still shows its separator.
        separator.setVisibility(position > 0 ? View.VISIBLE : View.GONE);

        titleText.setText(testResult.getName());
        // Both branches set the typeface, so a reused holder that was bold for an unread result
        // goes back to normal.
        if (testResult.getRead()) {
            titleText.setTypeface(null, Typeface.NORMAL);
        } else {
            titleText.setTypeface(null, Typeface.BOLD);
        }

        // The same date format is repeated in the accessibility text so the spoken date matches
        // the shown one.
        dateText.setText(DateUtil.getDateString(testResult.getResultDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));
        if (testResult.getRead()) {
            dateText.setTextColor(secondaryTextColor);
            dateText.setTypeface(null, Typeface.NORMAL);
        } else {
            dateText.setTextColor(primaryColor);
            dateText.setTypeface(null, Typeface.BOLD);
        }

        // A null or whitespace-only ordering provider falls back to a fixed string resource.
        if (!StringUtils2.isNullOrWhiteSpace(testResult.getOrderedBy())) {
            subtitleText.setText(testResult.getOrderedBy());
        } else {
            subtitleText.setText(R.string.wp_test_results_no_ordering_provider);
        }
        if (testResult.getRead()) {
            subtitleText.setTextColor(secondaryTextColor);
            subtitleText.setTypeface(null, Typeface.NORMAL);
        } else {
            subtitleText.setTextColor(primaryColor);
            subtitleText.setTypeface(null, Typeface.BOLD);
        }

        // The indicator style follows the result type, and LAB_RESULT is used when no type is set.
        unreadIndicator.setUnread(!testResult.getRead());
        if (testResult.getResultType() != null) {
            unreadIndicator.setStyle(testResult.getResultType().getUnreadIndicatorStyle());
        } else {
            unreadIndicator.setStyle(UnreadIndicatorView.UnreadIndicatorStyle.LAB_RESULT);
        }
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not they
        // are abnormal.
        abnormalIndicator.setVisibility(testResult.getAbnormal() ? View.VISIBLE : View.INVISIBLE);

        if (isExternalResult) {
            externalIcon.setVisibility(View.VISIBLE);
            // The listener is checked at click time, so without callbacks the icon click does
            // nothing.
            externalIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback.onClick_enter(v);
                    try {
                        if (listener != null) {
                            listener.showOrgAlert(testResult);
                        }
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
        } else {
            externalIcon.setVisibility(View.GONE);
        }

        // The registry is looked up on every bind; if no detail component is registered,
        // hasDetailAccess is false.
        TestResultDetailComponent detailComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.TestResultDetail, TestResultDetailComponent.class);
        // Only ACCESS_ALLOWED grants access; any other access result hides the preview.
        boolean hasDetailAccess = detailComponent != null && detailComponent.hasAccessToTestResultDetails(patientContext, testResult.getOrganization()) == ComponentAccessResult.ACCESS_ALLOWED;

        // All five conditions must hold. For example, a read result with a preview body and full
        // access still gets no preview.
        boolean shouldShowPreview = !testResult.getRead() && !StringUtils2.isNullOrWhiteSpace(testResult.getPreviewBody()) && hasDetailAccess && !testResult.isHideDetails() && !isExternalResult;

        // The description is built up in steps, and each later resource wraps the previous string
        // as its first argument, in this order: name and date, abnormal, unread, provider,
        // external organization, preview.
        String original = context.getString(R.string.wp_test_results_accessibility_name_date, testResult.getName(), DateUtil.getDateString(testResult.getResultDate(), DateUtil.DateFormatStyle.SHORT_MONTH_DATE_YEAR));

        if (testResult.getAbnormal()) {
            original = context.getString(R.string.wp_test_results_accessibility_abnormal, original);
        }

        if (!testResult.getRead()) {
            original = context.getString(R.string.wp_test_results_accessibility_unread, original);
        }

        if (!StringUtils2.isNullOrWhiteSpace(testResult.getOrderedBy())) {
            original = context.getString(R.string.wp_test_results_accessibility_ordering_provider, original, testResult.getOrderedBy());
        }

        if (isExternalResult) {
            // getOrganization is non-null here because isExternalResult already required it.
            original = context.getString(R.string.wp_test_results_accessibility_cell_external, original, testResult.getOrganization().getOrganizationName());
        }

        if (shouldShowPreview) {
            original = context.getString(R.string.wp_test_results_accessibility_preview_text, original, testResult.getPreviewBody());
        }

        // Setting the description on the root makes screen readers announce the row as one unit.
        rootView.setContentDescription(original);


        if (shouldShowPreview) {
            previewBody.setText(testResult.getPreviewBody());
            previewBody.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so a reused holder drops the preview of the
            // result it showed before.
            previewBody.setText("");
            previewBody.setVisibility(View.GONE);
        }

        // The provider image appears only alongside a shown preview, and only when there is a
        // preview name.
        boolean shouldShowPreviewImage = shouldShowPreview && !StringUtils2.isNullOrWhiteSpace(testResult.getPreviewName());
        if (shouldShowPreviewImage) {
            providerImage.setVisibility(View.VISIBLE);
            providerImage.setProviderImage(testResult, testResult.getPreviewName(), patientContext);
        } else {
            providerImage.setVisibility(View.GONE);
        }
    }
}
