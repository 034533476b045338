/*
 * Renders one upcoming-appointment row from a FutureAppointmentViewModel. initViews inflates the
 * row layout, caches its children and adds a code-built UpcomingAppointmentArrivalView to the
 * arrival group. setViewModel binds the model's arrival banner observable to that child view. It
 * then fills the date view, provider image, the three label groups, the icon strip, the bottom
 * buttons, the content description and the row click once, using the model's getters. Clicks on
 * the row, the eCheck-in button, the cancel button and the outside-organization icon each check
 * the stored model and forward the click to a single method on it.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.ArrivalBannerViewModel;
import epic.mychart.android.library.appointments.ViewModels.FutureAppointmentViewModel;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.images.ImageSource2;
import epic.mychart.android.library.shared.Views.DateView;
import epic.mychart.android.library.shared.Views.HorizontalIconTextButton;
import epic.mychart.android.library.shared.ViewModels.DateTextViewModel;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.Date;

/**
 * View shown in the appointments list for appointments which are currently upcoming.
 */
public class UpcomingAppointmentItemView extends FrameLayout implements SimpleDetailBindable {

    private DateView dateView;
    private ProviderImageView providerImage;
    private TextView visitTitleView;
    private TextView startDateLabel;
    private LinearLayout middleLabelGroup;
    private TextView startTimeLabel;
    private TextView arrivalTimeLabel;
    private TextView durationLabel;
    private TextView upcomingProceduresLabel;
    private TextView providerLabel;
    private TextView departmentLabel;
    private TextView locationLabel;
    private TextView arrivalLocationLabel;
    private LinearLayout iconLayout;
    private HorizontalIconTextButton cancelButton;
    private HorizontalIconTextButton echeckinButton;
    private TextView departmentAddressLabel;
    private ImageView evisitIcon;
    private LinearLayout bottomButtonsContainer;
    private View cancelSeparator;
    private View echeckinSeparator;
    private UpcomingAppointmentArrivalView arrivalView;
    private LinearLayout arrivalGroup;

    /**
     * Set by setViewModel. Each click handler reads it when clicked and returns early while it is
     * null.
     */
    private FutureAppointmentViewModel viewModel;

    @Keep
    public UpcomingAppointmentItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public UpcomingAppointmentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UpcomingAppointmentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the parent returns this view, so root.findViewById searches
        // this view's own children.
        View root = inflate(getContext(), R.layout.wp_appointment_list_upcoming_item_view, this);

        arrivalGroup = root.findViewById(R.id.wp_user_initiated_arrival_group);
        dateView = root.findViewById(R.id.wp_upcoming_appointment_item_date_view);
        providerImage = root.findViewById(R.id.wp_provider_image);
        visitTitleView = root.findViewById(R.id.wp_appointment_visit_title);
        startDateLabel = root.findViewById(R.id.wp_appointment_start_date_label);
        startTimeLabel = root.findViewById(R.id.wp_appointment_start_time_label);
        middleLabelGroup = root.findViewById(R.id.wp_middle_label_group);
        arrivalTimeLabel = root.findViewById(R.id.wp_appointment_arrival_time_label);
        durationLabel = root.findViewById(R.id.wp_appointment_duration_label);
        upcomingProceduresLabel = root.findViewById(R.id.wp_appointment_number_upcoming_procedures);
        providerLabel = root.findViewById(R.id.wp_provider_label);
        departmentLabel = root.findViewById(R.id.wp_department_label);
        locationLabel = root.findViewById(R.id.wp_location_label);
        arrivalLocationLabel = root.findViewById(R.id.wp_appointment_arrival_location_label);
        iconLayout = root.findViewById(R.id.wp_appointment_icon_linear_layout);
        bottomButtonsContainer = root.findViewById(R.id.wp_bottom_buttons_container);
        cancelButton = root.findViewById(R.id.wp_appointment_cancel_icon_text_button);
        echeckinButton = root.findViewById(R.id.wp_appointment_echeckin_icon_text_button);
        departmentAddressLabel = root.findViewById(R.id.wp_appointment_department_address_label);
        cancelSeparator = root.findViewById(R.id.wp_cancel_button_top_separator);
        echeckinSeparator = root.findViewById(R.id.wp_echeckin_button_top_separator);
        evisitIcon = root.findViewById(R.id.wp_upcoming_appointment_item_evisit_icon);

        // The arrival view is created once per row. It fills the parent's width and wraps its
        // content height, and every later banner model is bound to this same instance.
        arrivalView = new UpcomingAppointmentArrivalView(getContext());
        arrivalView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        arrivalGroup.addView(arrivalView);
    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener viewModel) {
        // A listener of any other type is ignored, and none of the row's views change.
        if (!(viewModel instanceof FutureAppointmentViewModel)) {
            return;
        }

        this.viewModel = (FutureAppointmentViewModel) viewModel;
        final Context context = getContext();

        // Each change to the arrival banner goes through onArrivalChanged, which shows or hides
        // the arrival group to match it.
        this.viewModel.arrivalBannerObservable.bindAndFire(this,
                (ChangeObserver<UpcomingAppointmentItemView, ArrivalBannerViewModel>)
                        (objOwner, oldValue, newValue) -> onArrivalChanged(objOwner, oldValue, newValue));

        DateTextViewModel dateTextViewModel = this.viewModel.getVisitDateInfo();

        // When there is no date info, the date view still gets a placeholder model built from the
        // current time, but it is made INVISIBLE rather than GONE, so it keeps its layout space.
        if (dateTextViewModel == null) {
            dateTextViewModel = new DateTextViewModel(new Date(), null);
            dateView.setViewModel(dateTextViewModel);
            dateView.setVisibility(View.INVISIBLE);
        } else {
            dateView.setVisibility(View.VISIBLE);
            dateView.setViewModel(dateTextViewModel);
        }

        // The status text is used three times: as the image label, as the provider label, and as
        // one of the conditions for showing the middle group.
        String statusText = this.viewModel.getStatusText(context);
        ImageSource2 imageSource = this.viewModel.getImageSource();
        if (imageSource != null) {
            providerImage.loadImage(imageSource, statusText);
            providerImage.setVisibility(VISIBLE);
        } else {
            providerImage.setVisibility(GONE);
        }
        ViewUtils.setText(visitTitleView, this.viewModel.getPrimaryLabel(context));
        ViewUtils.setText(startDateLabel, this.viewModel.getTitleText(context));
        // The styling reads each label's visibility, so it runs only after the texts have been
        // set.
        setLabelGroupStyling(new TextView[]{visitTitleView, startDateLabel});

        ViewUtils.setText(arrivalTimeLabel, this.viewModel.getProcedureCountText(context));
        ViewUtils.setText(startTimeLabel, this.viewModel.getProviderText(context));
        ViewUtils.setText(upcomingProceduresLabel, this.viewModel.getDetailText(context));
        ViewUtils.setText(durationLabel, this.viewModel.getDateText(context));
        setLabelGroupStyling(new TextView[]{arrivalTimeLabel, startTimeLabel, upcomingProceduresLabel, durationLabel});

        // Determine if the middle group is empty or not based on whether or not any of the elements
        // changed above are not hidden
        TextView[] middleLabels = new TextView[]{arrivalTimeLabel, startTimeLabel, upcomingProceduresLabel, durationLabel};
        setLabelGroupStyling(middleLabels);
        // The middle group is shown when any of its four labels is visible or the status text is
        // not empty. For example, if all four labels are hidden and the status text is empty, the
        // group becomes GONE.
        boolean hasMiddleLabels = hasVisibleView(middleLabels);
        if (hasMiddleLabels || !TextHelper.isEmpty(statusText)) {
            middleLabelGroup.setVisibility(VISIBLE);
        } else {
            middleLabelGroup.setVisibility(GONE);
        }

        ViewUtils.setText(providerLabel, statusText);
        ViewUtils.setText(departmentLabel, this.viewModel.getDepartmentText(context));
        ViewUtils.setText(locationLabel, this.viewModel.getTopLineText(context));
        ViewUtils.setText(arrivalLocationLabel, this.viewModel.getArrivalText(context));
        ViewUtils.setText(departmentAddressLabel, this.viewModel.getLocationSecondaryText(context));
        setLabelGroupStyling(
                new TextView[]{providerLabel, departmentLabel, locationLabel, arrivalLocationLabel, departmentAddressLabel});

        updateIcons(this.viewModel);
        updateButtons(this.viewModel);
        // The content description is set only when a label source exists; otherwise any
        // description set earlier stays in place.
        if (this.viewModel.getProviderLabelSource() != null) {
            setContentDescription(this.viewModel.getProviderLabelSource().getString(context));
        }
        // When details are not available, the row's click listener is removed and the row is
        // disabled. The button accessibility role is applied only in the enabled branch.
        if (this.viewModel.isDetailsVisible()) {
            setEnabled(true);
            setOnClickListener(arg -> onItemClick(arg));
            AccessibilityUtil.setAccessibilityRole(this, AccessibilityUtil.Role.BUTTON);
        } else {
            setOnClickListener(null);
            setEnabled(false);
        }
    }

    /**
     * A null banner hides the arrival group but does not rebind the arrival view, so the view
     * keeps its last model.
     */
    private void onArrivalChanged(UpcomingAppointmentItemView owner, ArrivalBannerViewModel oldValue, ArrivalBannerViewModel newValue) {
        if (newValue != null) {
            arrivalGroup.setVisibility(VISIBLE);
            arrivalView.setViewModel(newValue);
        } else {
            arrivalGroup.setVisibility(GONE);
        }
    }

    /**
     * Updates the list of icons shown within the card.
     */
    private void updateIcons(FutureAppointmentViewModel viewModel) {
        // Existing icons are removed first so that repeated binds on a reused row do not pile up
        // icons. Icons are added in a fixed order: video, barcode, external organization, then
        // arrival.
        iconLayout.removeAllViews();
        boolean showIcons = false;

        // The enabled and disabled video icons exclude each other. The disabled icon appears only
        // when video is not visible but telemedicine is selected.
        if (viewModel.isVideoVisible()) {
            addIcon(R.drawable.wp_video_visit_list, false);
            showIcons = true;
        } else if (viewModel.isTelemedicineSelected()) {
            addIcon(R.drawable.wp_video_visit_list_disabled, false);
            showIcons = true;
        }
        if (viewModel.isPrimaryEnabled()) {
            addIcon(R.drawable.wp_icon_2d_barcode, false);
            showIcons = true;
        }
        if (viewModel.isExternalOrganization()) {
            addSizedIcon(R.drawable.wp_external_data, R.dimen.wp_external_image_medium_size);
            showIcons = true;
        }
        if (viewModel.isArrivalAvailable(getContext())) {
            addIcon(R.drawable.wp_icon_geo_monitored_active_animated, true);
            showIcons = true;
        }

        iconLayout.setVisibility(showIcons ? View.VISIBLE : View.GONE);
        // The e-visit icon uses the same condition as the barcode icon, but it sits outside the
        // icon strip.
        evisitIcon.setVisibility(viewModel.isPrimaryEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a given icon resource ID to the currently stored icon layout.
     *
     * @param iconResId The resource identifier of the icon to add.
     * @param colorize  Whether or not to colorize the icon's drawable.
     */
    private void addIcon(int iconResId, boolean colorize) {
        ImageView view = new ImageView(getContext());
        // A weight of 0 keeps each icon at its wrap-content size inside the LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
        // The dimension is rounded to whole pixels and used as the padding on all four sides.
        int padding = Math.round(getContext().getResources().getDimension(R.dimen.wp_general_celliconpadding));
        view.setLayoutParams(params);
        view.setImageResource(iconResId);
        view.setPadding(padding, padding, padding, padding);
        // Only the arrival icon is added with colorize set to true.
        if (colorize) {
            UiHelpers.colorifyDrawable(getContext(), view.getDrawable());
        }
        // An animated drawable is started as soon as it is added. The isRunning check keeps an
        // animation that is already running from being started again.
        if (view.getDrawable() instanceof Animatable) {
            Animatable animatable = ((Animatable) view.getDrawable());
            if (!animatable.isRunning()) {
                animatable.start();
            }
        }
        iconLayout.addView(view);
    }

    /**
     * Adds a given icon resource ID to the currently stored icon layout. Uses the given size to resize the icon.
     *
     * @param iconResId The resource identifier of the icon to add.
     * @param sizeResId The resource identifier for the size to resize the icon to.
     */
    private void addSizedIcon(int iconResId, int sizeResId) {
        ImageView view = new ImageView(getContext());
        // The icon is a square whose side is the rounded size dimension, for both width and
        // height.
        int size = Math.round(getContext().getResources().getDimension(sizeResId));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size, 0f);

        int margin = Math.round(getContext().getResources().getDimension(R.dimen.wp_general_margin_half));
        // The margin is added only when other icons come before this one. When the
        // external-organization icon is the only icon, it has no top margin.
        if (iconLayout.getChildCount() != 0) {
            params.topMargin = margin; // add a top margin to separate it from the icons before it
        }

        view.setLayoutParams(params);
        view.setImageResource(iconResId);
        int padding = Math.round(getContext().getResources().getDimension(R.dimen.wp_general_celliconpadding));
        view.setPadding(padding, padding, padding, padding);
        // The icon is made clickable and gets a content description, so it can be used as a
        // control, and its click goes to onOutsideOrgClick.
        view.setClickable(true);
        view.setContentDescription(getResources().getString(R.string.wp_community_outside_organization_label));
        view.setOnClickListener(arg -> onOutsideOrgClick(arg));
        iconLayout.addView(view);
    }

    /**
     * Sets the list of buttons visible based on the view model's contents. Will hide the layout if there are no buttons to show.
     */
    private void updateButtons(FutureAppointmentViewModel viewModel) {
        boolean showEcheckin = viewModel.isOnlineCheckInVisible();
        boolean showCancel = viewModel.isCancelable();

        if (showEcheckin || showCancel) {
            bottomButtonsContainer.setVisibility(VISIBLE);
        } else {
            // When neither button applies, the method returns early. The individual buttons keep
            // their last visibility, but they are hidden along with the container.
            bottomButtonsContainer.setVisibility(GONE);
            return;
        }

        if (showEcheckin) {
            echeckinButton.setVisibility(VISIBLE);
            echeckinSeparator.setVisibility(VISIBLE);
            // The button model and click listener are set again on every bind in which the button
            // is shown.
            echeckinButton.setViewModel(viewModel.getOnlineCheckInButtonViewModel());
            echeckinButton.setOnClickListener(arg -> onEcheckinClick(arg));
        } else {
            echeckinSeparator.setVisibility(GONE);
            echeckinButton.setVisibility(GONE);
        }

        if (showCancel) {
            cancelButton.setVisibility(VISIBLE);
            cancelSeparator.setVisibility(VISIBLE);
            cancelButton.setViewModel(viewModel.getPrimaryButton());
            cancelButton.setOnClickListener(arg -> onCancelClick(arg));
        } else {
            cancelButton.setVisibility(GONE);
            cancelSeparator.setVisibility(GONE);
        }

    }

    /**
     * Returns true at the first visible label and skips null entries. An empty array gives false.
     */
    private boolean hasVisibleView(@NonNull TextView[] views) {
        for (TextView v : views) {
            if (v != null && v.getVisibility() == VISIBLE)
                return true;
        }
        return false;
    }

    /**
     * Handles a click on this item view.
     */
    private void onItemClick(View view) {
        if (viewModel == null) {
            return;
        }

        // Runs only while a model is stored, which the null check above ensures.
        viewModel.onDetailsClick();
    }

    /**
     * Handles a click on the eCheck-in button.
     */
    private void onEcheckinClick(View view) {
        if (viewModel == null) {
            return;
        }

        // The eCheck-in button forwards to the model's onActionClick.
        viewModel.onActionClick();
    }

    /**
     * Handles a click on the cancel button.
     */
    private void onCancelClick(View view) {
        if (viewModel == null) {
            return;
        }

        // The cancel button forwards to the model's onCancelRequested.
        viewModel.onCancelRequested();
    }

    /**
     * Handles a click on the Outside Organization icon for the item view.
     */
    private void onOutsideOrgClick(View view) {
        if (viewModel == null) {
            return;
        }

        // The outside-organization icon forwards to the model's onCancelClick.
        viewModel.onCancelClick();
    }

    // This allows us to use different styling for the text depending on if any of them have text
    private void setLabelGroupStyling(@NonNull TextView[] labels) {
        // Works in two passes. The first pass resets every label to the secondary callout style,
        // which clears any title style left over from an earlier bind. The second pass gives the
        // title style to the first visible label only. For example, with labels hidden, visible,
        // visible, only the second label gets WP_Text_Title3.
        for (TextView text : labels) {
            text.setTextAppearance(R.style.WP_Text_Callout_Secondary);
        }
        for (TextView text : labels) {
            if (text.getVisibility() == View.VISIBLE) {
                text.setTextAppearance(R.style.WP_Text_Title3);
                break;
            }
        }
    }
}
