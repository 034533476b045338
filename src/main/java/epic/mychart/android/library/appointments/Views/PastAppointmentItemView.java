package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.AppointmentItemViewModel;
import epic.mychart.android.library.shared.ViewModels.DateTextViewModel;
import epic.mychart.android.library.shared.Views.DateView;
import epic.mychart.android.library.shared.Views.HorizontalIconTextButton;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * A past appointment view to be contained in a list of appointments
 */
public class PastAppointmentItemView extends FrameLayout implements SimpleDetailBindable {
    @Nullable
    private AppointmentItemViewModel viewModel;
    private View unreadAccessibilityView;
    private DateView pastDateView;
    private TextView visitNameLabel;
    private TextView visitStatusLabel;
    private TextView providerExternalLabel;
    private TextView departmentLabel;
    private LinearLayout iconLayout;
    private LinearLayout clickableView;
    private HorizontalIconTextButton notesButton;
    private HorizontalIconTextButton avsButton;
    private TextView dischargeDateLabel;
    private View buttonSpacerMiddle;

    @Keep
    public PastAppointmentItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public PastAppointmentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PastAppointmentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the parent attaches the layout directly, so root is this view.
        View root = View.inflate(getContext(), R.layout.wp_apt_item_simple_past, this);
        unreadAccessibilityView = root.findViewById(R.id.wp_unread_accessibility_view);
        pastDateView = root.findViewById(R.id.wp_past_appointment_date_view);
        visitNameLabel = root.findViewById(R.id.wp_appointment_visit_name_label);
        visitStatusLabel = root.findViewById(R.id.wp_appointment_visit_status_label);
        providerExternalLabel = root.findViewById(R.id.wp_provider_external_label);
        departmentLabel = root.findViewById(R.id.wp_department_label);
        iconLayout = root.findViewById(R.id.wp_appointment_icon_linear_layout);
        clickableView = root.findViewById(R.id.wp_past_appointment_clickable_view);
        dischargeDateLabel = root.findViewById(R.id.wp_appointment_discharge_date_label);
        notesButton = root.findViewById(R.id.wp_past_appointment_notes_icon_text_button);
        avsButton = root.findViewById(R.id.wp_past_appointment_avs_icon_text_button);
        buttonSpacerMiddle = root.findViewById(R.id.wp_button_spacer_middle);
        // Without a theme for the current organization, the background from the layout is kept.
        IPETheme curTheme = SessionManager.getThemeForCurrentOrganization();
        if (curTheme != null) {
            setBackgroundColor(curTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }
    }

    /**
     * self is the view passed back by the binding; a null newValue is treated as read.
     */
    private void updateUnreadState(Context context, PastAppointmentItemView self, Boolean oldValue, Boolean newValue) {
        int unreadTextColor = UiHelpers.getColorFromAttribute(context, android.R.attr.textColorPrimary);
        int readTextColor = UiHelpers.getColorFromAttribute(context, android.R.attr.textColorSecondary);
        boolean isUnread = newValue != null && newValue;
        self.notesButton.setUnread(isUnread);
        self.avsButton.setUnread(isUnread);
        if (isUnread) {
            unreadAccessibilityView.setVisibility(VISIBLE);
            self.visitNameLabel.setTypeface(null, Typeface.BOLD);
            self.visitStatusLabel.setTypeface(null, Typeface.BOLD);
            self.dischargeDateLabel.setTextColor(unreadTextColor);
            self.dischargeDateLabel.setTypeface(null, Typeface.BOLD);
            self.providerExternalLabel.setTextColor(unreadTextColor);
            self.providerExternalLabel.setTypeface(null, Typeface.BOLD);
            self.departmentLabel.setTextColor(unreadTextColor);
            self.departmentLabel.setTypeface(null, Typeface.BOLD);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so toggling read state does
            // not shift the row's layout.
            unreadAccessibilityView.setVisibility(INVISIBLE);
            self.visitNameLabel.setTypeface(null, Typeface.NORMAL);
            self.visitStatusLabel.setTypeface(null, Typeface.NORMAL);
            self.dischargeDateLabel.setTextColor(readTextColor);
            self.dischargeDateLabel.setTypeface(null, Typeface.NORMAL);
            self.providerExternalLabel.setTextColor(readTextColor);
            self.providerExternalLabel.setTypeface(null, Typeface.NORMAL);
            self.departmentLabel.setTextColor(readTextColor);
            self.departmentLabel.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Shows the external indicator when the appointment is from outside the current organization
     */
    private void updateExternalIndicator(AppointmentItemViewModel viewModel) {
        //remove existing views before adding to prevent duplicating
        iconLayout.removeAllViews();

        //add the external icon if its not from this org
        if (viewModel.isCheckedIn()) {
            addExternalIcon(R.drawable.wp_external_data, R.dimen.wp_external_image_medium_size);
        }
    }

    /**
     * Add an icon to the card. This allows us to indicate the provider of an appointment is not within the current organization.
     */
    private void addExternalIcon(int icon, int sizeRes) {
        ImageView externalIcon = new ImageView(getContext());

        //calculate pixel size
        int iconSize = Math.round(getContext().getResources().getDimension(sizeRes));
        // Weight 0 keeps the icon at its fixed square size; the dimension is rounded to whole
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize, 0f);
        int padding = Math.round(getContext().getResources().getDimension(R.dimen.wp_general_celliconpadding));
        externalIcon.setLayoutParams(params);
        externalIcon.setImageResource(icon);
        externalIcon.setPadding(padding, padding, padding, padding);
        externalIcon.setClickable(true);
        externalIcon.setContentDescription(getResources().getString(R.string.wp_community_outside_organization_label));
        // The icon is clickable and has a description, so it is announced and can be activated on
        // its own.
        externalIcon.setOnClickListener(v -> PastAppointmentItemView.this.onExternalIconClicked(v));
        iconLayout.addView(externalIcon);
    }

    /**
     * The click method for each external indicator shown on the card
     */
    private void onExternalIconClicked(View v) {
        // Taps before any view model is bound do nothing.
        if (viewModel == null) {
            return;
        }
        viewModel.notifyVisitSelected();
    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener vm) {
        // Any other listener type is ignored and the view keeps whatever it showed before.
        if (!(vm instanceof AppointmentItemViewModel)) {
            return;
        }

        AppointmentItemViewModel viewModel = (AppointmentItemViewModel) vm;
        // Stored so the click handlers act on the most recently bound appointment.
        this.viewModel = viewModel;

        // Clear bindings left by a previously bound view model first; otherwise a reused row would
        // still restyle itself when the old appointment's unread state changes.
        BindingRegistry.removeBindingsFromObserver(this);

        Context context = getContext();

        DateTextViewModel dateVM = viewModel.getDateInfo();
        if (dateVM == null) {
            // INVISIBLE keeps the date column's space when there is no date, so the labels stay in
            // the same position.
            pastDateView.setVisibility(INVISIBLE);
        } else {
            pastDateView.setVisibility(VISIBLE);
            pastDateView.setViewModel(dateVM);
        }
        ViewUtils.setText(visitNameLabel, viewModel.getTitleText(context));
        ViewUtils.setText(visitStatusLabel, viewModel.getSubtitleText(context));
        ViewUtils.setText(dischargeDateLabel, viewModel.getDischargeText(context));
        String providerEpt = viewModel.getProviderText(context);
        ViewUtils.setText(providerExternalLabel, providerEpt);

        String dept = viewModel.getSummaryText(context);
        ViewUtils.setText(departmentLabel, dept);

        updateExternalIndicator(viewModel);

        // The content description built below reads the unread indicator's visibility, which this
        // callback sets, so keep this binding above that step.
        viewModel.getExpanded().bindAndFire(this, (self, oldValue, newValue) -> updateUnreadState(
                context,
                (PastAppointmentItemView) self,
                (Boolean) oldValue,
                (Boolean) newValue)
        );

        String summary = null;
        if (viewModel.getSummary() != null) {
            summary = viewModel.getSummary().getString(context);
        }
        // The discharge date goes on its own line after the summary, e.g. "summary" and "date"
        // become "summary\ndate"; blank or whitespace-only dates are skipped.
        String discharge = viewModel.getDischargeText(getContext());
        if (!StringUtils2.isNullOrWhiteSpace(discharge)) {
            summary += "\n" + discharge;
        }
        // If the unread status is displayed, prepend it to the content description.
        String fullDescription = unreadAccessibilityView.getVisibility() == VISIBLE
                ? unreadAccessibilityView.getContentDescription() + "\n" + summary
                : summary;
        clickableView.setContentDescription(fullDescription);

        // With visit details, the whole card is a button and the AVS button is shown.
        if (viewModel.isShowVisitDetails()) {
            clickableView.setOnClickListener(v -> PastAppointmentItemView.this.onVisitClicked(v));
            AccessibilityUtil.setAccessibilityRole(clickableView, AccessibilityUtil.Role.BUTTON);

            avsButton.setVisibility(VISIBLE);
            buttonSpacerMiddle.setVisibility(VISIBLE);
            avsButton.setViewModel(viewModel.getSecondaryButton());
            avsButton.setOnClickListener(v -> PastAppointmentItemView.this.onAvsClicked(v));
        } else {//no visit details: not clickable
            // Not clickable, but still focusable so a screen reader reads the card as a single
            // group with its description.
            clickableView.setFocusable(true);
            AccessibilityUtil.setAccessibilityRole(clickableView, AccessibilityUtil.Role.VIEW_GROUP);
            avsButton.setVisibility(GONE);
            buttonSpacerMiddle.setVisibility(GONE);
        }

        // This runs after the visit-details branch so that a hidden notes button hides the middle
        // spacer even when the AVS button is shown; the spacer stays visible only when both
        // buttons are shown.
        if (viewModel.showsNotes()) {
            notesButton.setVisibility(VISIBLE);
            notesButton.setViewModel(viewModel.getPrimaryButton());
            notesButton.setOnClickListener(v -> PastAppointmentItemView.this.onNotesClicked(v));
        } else {
            notesButton.setVisibility(GONE);
            buttonSpacerMiddle.setVisibility(GONE);
        }
    }

    /**
     * The click method for the clickable area of this card
     */
    private void onVisitClicked(View view) {
        if (viewModel == null) {
            return;
        }
        viewModel.notifyAvsSelected();
    }

    /**
     * The click method for the notes button of this card
     */
    private void onNotesClicked(View view) {
        if (viewModel == null) {
            return;
        }
        viewModel.notifyNotesSelected();
    }

    /**
     * The click method for the avs button of this card
     */
    private void onAvsClicked(View view) {
        if (viewModel == null) {
            return;
        }
        viewModel.notifyAvsSelected();
    }
}
