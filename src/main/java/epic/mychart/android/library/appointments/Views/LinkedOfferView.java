/*
 * Shows a wait-list offer linked to an appointment that is already scheduled. The view holds a
 * prompt with the offer's time span, two appointment info views (offered and scheduled), and
 * accept and decline buttons. initViews inflates the layout as this view's single child and wires
 * the buttons to call accept or decline on the stored WaitListViewModel2 when clicked. It also
 * applies the session theme's warning colour to the prompt. Either setViewModel overload stores
 * the model and runs setViewModelInternal, which binds the two info views and then builds spoken
 * descriptions from what those views hold.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.WaitListOfferViewModel;
import epic.mychart.android.library.appointments.ViewModels.WaitListViewModel2;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

public class LinkedOfferView extends FrameLayout implements AppointmentInfoBindable, SimpleDetailBindable
{
    private TextView promptLabel;
    private LinearLayout appointmentInfoLayout;

    /**
     * Filled from waitListAppointment; the decline button's spoken description is built from this
     * view.
     */
    private WaitListAppointmentInfoView scheduledAppointmentInfoView;
    /**
     * Filled from offerAppointment; the accept button's spoken description is built from this
     * view.
     */
    private WaitListAppointmentInfoView offeredAppointmentInfoView;
    private CoreButton acceptOfferButton;
    private CoreButton declineOfferButton;

    /**
     * Set by either setViewModel overload. Until then it is null, and accept and decline clicks
     * return without doing anything.
     */
    @Nullable
    private WaitListViewModel2 viewModel;

    /**
     * Creates a linked offer view in the provided context
     */
    @Keep
    public LinkedOfferView(@NonNull Context context)
    {
        super(context);
        initViews();
    }

    /**
     * Creates a linked offer view in the provided context with the provided attribute set
     */
    public LinkedOfferView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    /**
     * Creates a linked offer view in the provided context with the provided attribute set and default style attribute
     */
    public LinkedOfferView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler baseViewModel)
    {
        // A non-matching handler is ignored, and the previous model and bindings stay in place.
        if(!(baseViewModel instanceof WaitListViewModel2))
        {
            return;
        }

        viewModel = (WaitListViewModel2) baseViewModel;
        setViewModelInternal(viewModel);
    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener viewModel)
    {
        if(!(viewModel instanceof WaitListViewModel2))
        {
            return;
        }

        // Follows the same path as the other overload, reached through the SimpleDetailBindable
        // interface.
        setViewModelInternal(this.viewModel = (WaitListViewModel2) viewModel);
    }

    /**
     * Initializes all the views and their listeners in this linked offer view
     */
    private void initViews()
    {
        // Inflating with a null root and then adding the view makes it child 0 of this frame,
        // which setupAccessibility later reaches with getChildAt(0).
        View contentView = inflate(getContext(), R.layout.wp_linked_offer_view, null);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        appointmentInfoLayout = contentView.findViewById(R.id.wp_appointment_info_linear_layout);
        promptLabel = contentView.findViewById(R.id.wp_wait_list_offer_prompt_label);

        scheduledAppointmentInfoView = contentView.findViewById(R.id.wp_scheduled_appointment_info_view);
        offeredAppointmentInfoView = contentView.findViewById(R.id.wp_offered_appointment_info_view);

        acceptOfferButton = contentView.findViewById(R.id.wp_accept_offer_text_view_button);
        declineOfferButton = contentView.findViewById(R.id.wp_decline_offer_text_view_button);

        // The content view is read as a whole; the appointment info views are hidden from accessibility
        contentView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        scheduledAppointmentInfoView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        offeredAppointmentInfoView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        acceptOfferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Reads the field when clicked, so clicks before any setViewModel call are
                // ignored.
                WaitListViewModel2 viewModel = LinkedOfferView.this.viewModel;
                if (viewModel == null)
                {
                    return;
                }
                viewModel.accept();
            }
        });

        declineOfferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                WaitListViewModel2 viewModel = LinkedOfferView.this.viewModel;
                if (viewModel == null)
                {
                    return;
                }
                viewModel.decline();
            }
        });

        // Move the first section to the end if the 2019 Home Page is not available
        if (!SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.HomePage))
        {
            // Takes whatever is the first child of the info layout and appends it last; for
            // example, children A, B, C become B, C, A.
            View dateSection = appointmentInfoLayout.getChildAt(0);
            appointmentInfoLayout.removeViewAt(0);
            appointmentInfoLayout.addView(dateSection);
        }

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // With no theme, the prompt keeps the background from the layout.
        if (theme != null)
        {
            promptLabel.setBackgroundColor(theme.getBrandedColor(
                    getContext(), IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        }

    }

    private void setViewModelInternal(@NonNull WaitListViewModel2 offerViewModel)
    {
        // The prompt is set once from the model rather than bound, so it only changes on the next
        // setViewModel call.
        ViewUtils.setText(promptLabel, offerViewModel.getOfferTimeSpan(getContext()));

        // Clears this view's earlier bindings before the two new ones are made.
        BindingRegistry.removeBindingsFromObserver(this);

        offerViewModel.offerAppointment.bindAndFire(this, new ChangeObserver<LinkedOfferView, WaitListOfferViewModel>()
        {
            @Override
            public void onChange(
                @NonNull LinkedOfferView observer, @Nullable WaitListOfferViewModel oldValue, @Nullable WaitListOfferViewModel newValue)
            {
                if (newValue == null)
                {
                    // A null offer only hides the info view; it is not given a model.
                    getOfferedAppointmentInfoView(observer).setVisibility(GONE);
                }
                else
                {
                    getOfferedAppointmentInfoView(observer).setVisibility(VISIBLE);
                    getOfferedAppointmentInfoView(observer).setViewModel(newValue);
                }
            }
        });

        offerViewModel.waitListAppointment.bindAndFire(this, new ChangeObserver<LinkedOfferView, WaitListOfferViewModel>()
        {
            @Override
            public void onChange(
                @NonNull LinkedOfferView observer, @Nullable WaitListOfferViewModel oldValue, @Nullable WaitListOfferViewModel newValue)
            {
                if (newValue == null)
                {
                    getScheduledAppointmentInfoView(observer).setVisibility(GONE);
                }
                else
                {
                    getScheduledAppointmentInfoView(observer).setVisibility(VISIBLE);
                    getScheduledAppointmentInfoView(observer).setViewModel(newValue);
                }
            }
        });

        // Called after both bindings are in place, so the descriptions are read from the info
        // views as they stand then. This is the only caller, so later changes to either
        // appointment do not rebuild the text.
        setupAccessibility(offerViewModel.getOfferTimeText(getContext()));
    }

    private void setupAccessibility(String offerTimeText)
    {
        // The spoken text is three parts appended in order: the offered appointment, the scheduled
        // appointment, then the offer time text.
        StringBuilder offerViewAccessibilityTextBuilder = new StringBuilder();

        // [0] Appointment Name, [1] Month, Day, [2] Time, [3] Provider Name, [4] Department Name, [5] Department Address
        offerViewAccessibilityTextBuilder.append(getContext().getString(
                R.string.wp_appointment_acc_fast_pass_new_offer,
                offeredAppointmentInfoView.getVisitName(),
                offeredAppointmentInfoView.getDateView().getMonthText() + offeredAppointmentInfoView.getDateView().getDayText(),
                offeredAppointmentInfoView.getTime(),
                offeredAppointmentInfoView.getProviderName(),
                offeredAppointmentInfoView.getDepartmentName(),
                offeredAppointmentInfoView.getDepartmentAddress()));

        // [0] Appointment Name, [1] Month, Day, [2] Time, [3] Provider Name, [4] Department Name, [5] Department Address
        offerViewAccessibilityTextBuilder.append(getContext().getString(
                R.string.wp_appointment_acc_linked_fast_pass_offer,
                scheduledAppointmentInfoView.getVisitName(),
                scheduledAppointmentInfoView.getDateView().getMonthText() + scheduledAppointmentInfoView.getDateView().getDayText(),
                scheduledAppointmentInfoView.getTime(),
                scheduledAppointmentInfoView.getProviderName(),
                scheduledAppointmentInfoView.getDepartmentName(),
                scheduledAppointmentInfoView.getDepartmentAddress()));

        offerViewAccessibilityTextBuilder.append(offerTimeText);
        // The description is set on the content view, which is read as a whole.
        getChildAt(0).setContentDescription(offerViewAccessibilityTextBuilder);

        // [0] Month, Day, [1] Time, [2] Provider Name, [3] Department Name, [4] Department Address
        declineOfferButton.setContentDescription(getContext().getString(
                R.string.wp_appointment_acc_linked_fast_pass_offer_keep_button,
                scheduledAppointmentInfoView.getDateView().getMonthText() + scheduledAppointmentInfoView.getDateView().getDayText(),
                scheduledAppointmentInfoView.getTime(),
                scheduledAppointmentInfoView.getProviderName(),
                scheduledAppointmentInfoView.getDepartmentName(),
                scheduledAppointmentInfoView.getDepartmentAddress()));

        // [0] Month, Day, [1] Time, [2] Provider Name, [3] Department Name, [4] Department Address
        acceptOfferButton.setContentDescription(getContext().getString(
                R.string.wp_appointment_acc_shared_fast_pass_offer_accept_button,
                offeredAppointmentInfoView.getDateView().getMonthText() + offeredAppointmentInfoView.getDateView().getDayText(),
                offeredAppointmentInfoView.getTime(),
                offeredAppointmentInfoView.getProviderName(),
                offeredAppointmentInfoView.getDepartmentName(),
                offeredAppointmentInfoView.getDepartmentAddress()));
    }

    /**
     * These static accessors read the info views through the observer argument that each binding
     * callback receives.
     */
    private static WaitListAppointmentInfoView getOfferedAppointmentInfoView(LinkedOfferView observer)
    {
        return observer.offeredAppointmentInfoView;
    }

    private static WaitListAppointmentInfoView getScheduledAppointmentInfoView(LinkedOfferView observer)
    {
        return observer.scheduledAppointmentInfoView;
    }
}
