/*
 * Fills a time section from an AppointmentActionViewModel: an optional arrival row with title text
 * and an icon, the start time, a description line, and up to two action buttons. initView finds
 * the child views once and recolors the icon's drawable. setViewModel stores the model, then sets
 * every child from it on each call, showing or hiding each part, so one instance can be rebound to
 * a new model. Click listeners read the stored model when tapped instead of capturing the
 * argument, so taps reach the latest model.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentActionViewModel;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * A compound View used to display an appointment's scheduled time, duration, and possible buttons for requests that need action, such as cancel or add to calendar.
 *
 */
public class TimeView extends LinearLayout {

    private TextView durationLabel;
    private TextView startTimeLabel;
    private TextView arrivalTimeLabel;
    private LinearLayout arrivalInfoContainer;
    private LinearLayout iconButtonContainer;
    private CoreButton calendarButton;
    private CoreButton cancelButton;
    private ImageView earlyArrivalReasonImage;

    /**
     * Model from the most recent setViewModel call; null until the first call.
     */
    @Nullable
    private AppointmentActionViewModel viewModel;

    @Keep
    public TimeView(Context context) {
        super(context);
        initView();
    }

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.wp_apt_future_appointment_time, this);

        arrivalInfoContainer = findViewById(R.id.wp_arrival_info_container);
        arrivalTimeLabel = findViewById(R.id.wp_arrival_time_label);
        earlyArrivalReasonImage = findViewById(R.id.wp_early_arrival_reason_button_image_view);
        startTimeLabel = findViewById(R.id.wp_start_time_label);
        durationLabel = findViewById(R.id.wp_duration_label);

        iconButtonContainer = findViewById(R.id.wp_icon_button_container);
        cancelButton = findViewById(R.id.wp_cancel_button);
        calendarButton = findViewById(R.id.wp_calendar_button);

        // Recolors the arrival icon's drawable once at creation; setViewModel only changes the
        // icon's visibility and listener.
        Drawable drawable = earlyArrivalReasonImage.getDrawable();
        UiHelpers.colorifyDrawable(getContext(), drawable);
    }

    public void setViewModel(@NonNull final AppointmentActionViewModel viewModel) {
        this.viewModel = viewModel;

        // The same context is used for every text lookup and is captured by the arrival icon's
        // listener.
        final Context context = getContext();


        //
        // Handle when the appointment time or early arrival reason is present
        //

        String arrivalReasonText = viewModel.getTitleText(context);
        ViewUtils.setText(arrivalTimeLabel, arrivalReasonText);

        // A blank arrival title promotes the start time to the primary title style; when a title
        // is present, the start time drops to a secondary callout. For example, a null title gives
        // Title3 in textColorPrimary.
        if(StringUtils2.isNullOrWhiteSpace(arrivalReasonText)) {
            startTimeLabel.setTextAppearance(context, R.style.WP_Text_Title3);
            // The color is set after setTextAppearance so it overrides whatever color the style
            // applies.
            startTimeLabel.setTextColor(UiHelpers.getColorFromAttribute(context, android.R.attr.textColorPrimary));
        }
        else {
            startTimeLabel.setTextAppearance(context, R.style.WP_Text_Callout_Secondary);
            startTimeLabel.setTextColor(UiHelpers.getColorFromAttribute(context, android.R.attr.textColorSecondary));
        }

        // The arrival icon acts as an add-to-calendar control and is shown only when the model
        // allows adding to the calendar.
        if(viewModel.canAddToCalendar(context)) {
            earlyArrivalReasonImage.setVisibility(View.VISIBLE);
            earlyArrivalReasonImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppointmentActionViewModel evm = TimeView.this.viewModel;
                    if(evm !=null) {
                        evm.addToCalendar(context);
                    }
                }
            });
        }
        else {
            earlyArrivalReasonImage.setVisibility(View.GONE);
            earlyArrivalReasonImage.setOnClickListener(null);
        }

        // The arrival row hides only when the title is blank and calendar adding is also off;
        // either one on its own keeps the row visible.
        if(StringUtils2.isNullOrWhiteSpace(arrivalReasonText) && !viewModel.canAddToCalendar(context)) {
            arrivalInfoContainer.setVisibility(View.GONE);
        }
        else {
            arrivalInfoContainer.setVisibility(View.VISIBLE);
        }

        //
        // Handle the start time field.
        //

        ViewUtils.setText(startTimeLabel, viewModel.getTimeText(context));

        //
        // Set the duration
        //

        ViewUtils.setText(durationLabel, viewModel.getDescriptionText(context));

        //
        // Manage the Cancel/Reschedule button
        //

        IconTextButtonViewModel actionViewModel = viewModel.getActionButton();
        // A null action model hides the button and drops its listener, so no handler from an
        // earlier model stays attached.
        if(actionViewModel == null) {
            cancelButton.setOnClickListener(null);
            cancelButton.setVisibility(GONE);
        }
        else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(actionViewModel.getText(context));
            cancelButton.setIcon(actionViewModel.getIconDrawable(context));
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppointmentActionViewModel actionViewModel = TimeView.this.viewModel;
                    if(actionViewModel != null) {
                        actionViewModel.handleActionButtonTap();
                    }
                }
            });
        }
        // The accessibility text is set even when the button is hidden, since it comes from the
        // parent model rather than the button model.
        cancelButton.setContentDescription(viewModel.getActionAccessibilityText(context));

        //
        // Manage the Add to Calendar button
        //

        IconTextButtonViewModel calendarViewModel = viewModel.getCalendarButton();
        if(calendarViewModel == null) {
            calendarButton.setOnClickListener(null);
            calendarButton.setVisibility(GONE);
        }
        else {
            calendarButton.setVisibility(View.VISIBLE);
            calendarButton.setText(calendarViewModel.getText(context));
            calendarButton.setIcon(calendarViewModel.getIconDrawable(context));
            calendarButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppointmentActionViewModel actionViewModel = TimeView.this.viewModel;
                    if(actionViewModel != null) {
                        // The calendar button calls handleAppointmentTap on the model, not
                        // addToCalendar as the arrival icon does.
                        actionViewModel.handleAppointmentTap();
                    }
                }
            });
        }

        //
        // Manage the combined button container
        //

        if(calendarViewModel==null && actionViewModel==null) {
            iconButtonContainer.setVisibility(GONE);
        }
        else {
            iconButtonContainer.setVisibility(VISIBLE);
        }
    }
}
