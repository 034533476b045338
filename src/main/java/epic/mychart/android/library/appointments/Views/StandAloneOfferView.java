/*
 * Shows a wait-list offer with a prompt, the offered appointment's details, and accept and decline
 * buttons. initViews inflates the layout as a full-size child, wires the buttons to the model, and
 * applies the organization theme's warning color to the prompt when a theme exists. setViewModel
 * stores a WaitListEntryViewModel, fills the prompt and shows or hides the details view. It then
 * builds accessibility descriptions from the values the details view holds, so it must run after
 * appointmentInfoView.setViewModel.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.WaitListEntryViewModel;
import epic.mychart.android.library.appointments.ViewModels.WaitListOfferViewModel;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * View to show a wait list offer
 */
public class StandAloneOfferView extends FrameLayout implements SimpleDetailBindable {
    private TextView promptLabel;
    private WaitListAppointmentInfoView appointmentInfoView;
    private CoreButton acceptButton;
    private CoreButton declineButton;

    /**
     * Null until setViewModel receives a WaitListEntryViewModel, and until then both buttons
     * ignore taps.
     */
    @Nullable
    private WaitListEntryViewModel viewModel;

    @Keep
    public StandAloneOfferView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public StandAloneOfferView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StandAloneOfferView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is inflated without a parent and then added with explicit MATCH_PARENT
        // parameters. This makes it the first child, which setupAccessibility reaches through
        // getChildAt(0).
        View rootView = inflate(this.getContext(), R.layout.wp_standalone_offer_view, null);
        this.addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        this.promptLabel = rootView.findViewById(R.id.wp_wait_list_offer_prompt_label);
        this.appointmentInfoView = rootView.findViewById(R.id.wp_offered_appointment_info_view);
        this.acceptButton = rootView.findViewById(R.id.wp_accept_offer_text_view_button);
        this.declineButton = rootView.findViewById(R.id.wp_decline_offer_text_view_button);

        // The root is marked important for accessibility while the details view hides its
        // descendants. A screen reader then reads the single combined description set on the root
        // instead of each field.
        rootView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        appointmentInfoView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (viewModel == null) {
                    return;
                }
                viewModel.acceptOffer();
            }
        });

        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (viewModel == null) {
                    return;
                }
                viewModel.declineOffer();
            }
        });

        // With no theme for the current organization, the prompt keeps whatever background the
        // layout gives it.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            promptLabel.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        }
    }

    @Override
    public void setViewModel(@NonNull final AppointmentBannerListener viewModel) {
        // Other listener types are ignored, and a previously stored model and its texts remain.
        if (!(viewModel instanceof WaitListEntryViewModel)) {
            return;
        }

        this.viewModel = (WaitListEntryViewModel) viewModel;
        // The prompt shows the offer date with a time, while the accessibility text built below
        // uses getOfferDateText instead.
        ViewUtils.setText(promptLabel, this.viewModel.getOfferDateTextWithTime(getContext()));

        WaitListOfferViewModel offerViewModel = this.viewModel.getOfferItem();
        // When there is no offer item, the details view is only hidden, not cleared.
        // setupAccessibility still reads its getters, so the descriptions use whatever the details
        // view last displayed.
        if (offerViewModel == null) {
            appointmentInfoView.setVisibility(GONE);
        } else {
            appointmentInfoView.setVisibility(VISIBLE);
            appointmentInfoView.setViewModel(offerViewModel);
        }

        setupAccessibility(this.viewModel.getOfferDateText(getContext()));
    }

    private void setupAccessibility(String offerDateText) {
        // Month and day text are joined directly with no separator and fill one argument of the
        // format string, followed by time, provider, department and address.
        String contentDescription = getContext().getString(R.string.wp_appointment_acc_fast_pass_new_offer,
                appointmentInfoView.getVisitName(),
                appointmentInfoView.getDateView().getMonthText() + appointmentInfoView.getDateView().getDayText(),
                appointmentInfoView.getTime(),
                appointmentInfoView.getProviderName(),
                appointmentInfoView.getDepartmentName(),
                appointmentInfoView.getDepartmentAddress());
        // The offer date text is appended after the formatted description rather than passed as a
        // format argument.
        contentDescription += offerDateText;

        // The description is set on the rootView inflated in initViews, which is read as a whole.
        getChildAt(0).setContentDescription(contentDescription);

        // The decline and accept descriptions take the same arguments as the root description
        // except the visit name, each with its own string resource.
        declineButton.setContentDescription(getContext().getString(R.string.wp_appointment_acc_standalone_fast_pass_offer_decline_button,
                appointmentInfoView.getDateView().getMonthText() + appointmentInfoView.getDateView().getDayText(),
                appointmentInfoView.getTime(),
                appointmentInfoView.getProviderName(),
                appointmentInfoView.getDepartmentName(),
                appointmentInfoView.getDepartmentAddress()));

        acceptButton.setContentDescription(getContext().getString(R.string.wp_appointment_acc_shared_fast_pass_offer_accept_button,
                appointmentInfoView.getDateView().getMonthText() + appointmentInfoView.getDateView().getDayText(),
                appointmentInfoView.getTime(),
                appointmentInfoView.getProviderName(),
                appointmentInfoView.getDepartmentName(),
                appointmentInfoView.getDepartmentAddress()));
    }
}
