/*
 * Shows one appointment request as a card. The header holds a title and a submitted date. Below it
 * is either an approved section with a schedule button, or a pending section with a status, a
 * linkified phone number and an optional additional-actions button. Each constructor inflates the
 * layout and caches its child views once through initViews. setViewModel refills them each time a
 * request view model is bound, so the same view can be bound again. Button clicks look up the
 * model bound at that moment through getViewModel and call onDismissRequested or onRequestSelected
 * on it.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Patterns;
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
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.AppointmentRequestViewModel;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * Displays an upcoming appointment request to the user
 */
public class AppointmentRequestItemView extends FrameLayout implements SimpleDetailBindable {

    //Header:
    @Nullable
    private AppointmentRequestViewModel viewModel;
    /**
     * The header views are filled on every bind.
     */
    private TextView titleView;
    private TextView dateView;

    // Request pending:
    private LinearLayout pendingLayout;
    /**
     * These views belong to the pending section and are filled only when getRequested() is false.
     */
    private TextView statusView;
    private TextView additionalActionsInfo;
    private TextView phoneText;
    private CoreButton additionalActionsButton;

    // Requested appointment approved:
    private LinearLayout approvedLayout;
    /**
     * These views belong to the approved section and are filled only when getRequested() is true.
     */
    private ImageView calendarImage;
    private TextView scheduleText;
    private CoreButton scheduleButton;

    @Keep
    public AppointmentRequestItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * Returns the model bound most recently, or null before any bind. The click listeners call it
     * so they act on the current model rather than one they captured.
     */
    public static AppointmentRequestViewModel getViewModel(AppointmentRequestItemView view) {
        return view.viewModel;
    }

    public AppointmentRequestItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AppointmentRequestItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout and finds the child views.
     */
    private void initViews() {
        // Passing this as the root attaches the inflated views to this FrameLayout, so the lookups
        // below search its own subtree.
        View layout = View.inflate(getContext(), R.layout.wp_apt_item_appointment_request,  this);

        titleView = layout.findViewById(R.id.wp_appointment_request_title);
        dateView = layout.findViewById(R.id.wp_appointment_request_date);

        // Pending layout:
        pendingLayout = layout.findViewById(R.id.wp_appointment_request_pending_layout);
        statusView = layout.findViewById(R.id.wp_appointment_request_status);
        additionalActionsInfo = layout.findViewById(R.id.wp_appointment_request_additional_actions_info);
        phoneText = layout.findViewById(R.id.wp_appointment_request_phone_text);
        additionalActionsButton =layout.findViewById(R.id.wp_appointment_request_additional_actions);

        // Approved layout:
        approvedLayout = layout.findViewById(R.id.wp_appointment_request_approved_layout);
        calendarImage = layout.findViewById(R.id.wp_appointment_request_calendar_image);
        scheduleText = layout.findViewById(R.id.wp_appointment_request_schedule_text);
        scheduleButton = layout.findViewById(R.id.wp_appointment_request_schedule_button);

        // With no theme for the current organization, the background and title color keep their
        // layout defaults.
        IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
        if (currentTheme != null) {
            setBackgroundColor(currentTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            titleView.setTextColor(currentTheme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }
    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener baseViewModel) {
        // Any other AppointmentBannerListener is ignored, and the old model and view contents stay
        // as they were.
        if (!(baseViewModel instanceof AppointmentRequestViewModel)) {
            return;
        }
        AppointmentRequestViewModel viewModel = (AppointmentRequestViewModel) baseViewModel;
        this.viewModel = viewModel;
        // Bindings that name this view as observer are removed before the new model takes over.
        BindingRegistry.removeBindingsFromObserver(this);
        Context context = getContext();

        // The header is set in both states, so a recycled view never keeps another request's
        // title or date; a text the view model lacks hides its line.
        ViewUtils.setText(titleView, viewModel.getTitleText(context));
        ViewUtils.setText(dateView, viewModel.getSubmittedDateText(context));

        // In the approved state only the schedule text and button are set below the header.
        if (viewModel.getRequested()) {
            // Only one of the two sections is visible at a time. Each branch sets both
            // visibilities, so a rebind that changes state does not leave both shown.
            pendingLayout.setVisibility(GONE);
            approvedLayout.setVisibility(VISIBLE);
            calendarImage.setImageResource(R.drawable.calendarwithcheckmark);
            ViewUtils.setText(scheduleText, viewModel.getScheduleText(context));
            scheduleButton.setVisibility(VISIBLE);
            scheduleButton.setText(R.string.wp_appointments_list_appointment_requests_schedule_button_label);
            // The listener reads the model when clicked, not when set, so a later bind without a
            // new listener still targets the newest model.
            scheduleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppointmentRequestViewModel viewModel = getViewModel(AppointmentRequestItemView.this);
                    if (viewModel != null) {
                        viewModel.onDismissRequested();
                    }
                }
            });
        } else {
            approvedLayout.setVisibility(GONE);
            pendingLayout.setVisibility(VISIBLE);

            ViewUtils.setText(statusView, viewModel.getStatusText(context));
            ViewUtils.setText(phoneText, viewModel.getPhoneText(context));
            // Phone-number matches become tel: links. The transform filter keeps only digits and
            // '+', so "555-0100" links to "tel:5550100".
            Linkify.addLinks(phoneText, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter);
            // Without LinkMovementMethod the links are drawn but tapping them does nothing.
            phoneText.setMovementMethod(LinkMovementMethod.getInstance());

            // The additional-actions text and button appear only when the request's additional
            // actions are not empty by TextHelper.isEmpty.
            if (!TextHelper.isEmpty(viewModel.getRequest().getAdditionalActions())) {
                ViewUtils.setText(additionalActionsInfo, viewModel.getActionsText(context));
                additionalActionsButton.setIcon(R.drawable.curved_arrow);
                additionalActionsButton.setVisibility(VISIBLE);
                additionalActionsButton.setText(viewModel.getActionsDetailText(context));
                additionalActionsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppointmentRequestViewModel viewModel = getViewModel(AppointmentRequestItemView.this);
                        if (viewModel != null) {
                            viewModel.onRequestSelected();
                        }
                    }
                });
            } else {
                // Both views are hidden explicitly, because a view last bound to a request with
                // actions would otherwise keep showing them.
                additionalActionsButton.setVisibility(GONE);
                additionalActionsInfo.setVisibility(GONE);
            }
        }
    }
}
