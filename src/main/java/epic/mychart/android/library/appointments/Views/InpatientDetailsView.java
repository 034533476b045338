/*
 * Shows the location details of an inpatient appointment: location name, time text, address,
 * instructions and phone, plus map, calendar and call buttons. Each constructor inflates one
 * layout and caches its child widgets. setViewModel then clears this view's earlier bindings and
 * binds each property of an AppointmentDetailsViewModel3 to one widget through ChangeObserver
 * callbacks. The button callbacks show or hide their button and attach click handlers that reach
 * the stored view model when clicked. The address label and map button share a container, and its
 * visibility is recomputed whenever either of their bindings fires.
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
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentDetailsViewModel3;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * Custom view class that manages all UI for an inpatient appointment.
 */
public class InpatientDetailsView extends FrameLayout implements AppointmentInfoBindable
{
    /**
     * The widgets below are looked up once in initViews, and the code that uses them never checks
     * them for null.
     */
    private TextView locationNameLabel;
    private TextView arrivalLocation;
    private TextView addressLabel;
    private TextView arrivalInstructionsLabel;
    private TextView phoneLabel;
    private CoreButton mapButton;
    private CoreButton calendarButton;
    private CoreButton callButton;
    /**
     * Wraps the address label and map button, and is shown only while at least one of them is
     * visible (see updateAddressContainerVisibility).
     */
    private LinearLayout addressInformationContainer;
    /**
     * Null until setViewModel receives an AppointmentDetailsViewModel3. The button click handlers
     * read it when clicked and do nothing while it is null.
     */
    @Nullable
    private AppointmentDetailsViewModel3 viewModel;

    /**
     * Creates an inpatient details view in the provided context
     */
    @Keep
    public InpatientDetailsView(@NonNull Context context)
    {
        super(context);
        // Every constructor ends here, so the child widgets exist before any setViewModel call can
        // bind them.
        initViews();
    }

    /**
     * Creates an inpatient details view within the provided context and with the provided attribute set
     */
    public InpatientDetailsView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    /**
     * Creates an inpatient details view within the provided context and with the provided attribute set and default style attribute
     */
    public InpatientDetailsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews()
    {
        // Passing this as the root attaches the inflated layout directly as children of this
        // FrameLayout, which is why the lookups below can call findViewById on this view.
        inflate(getContext(), R.layout.wp_apt_future_appointment_inpatient_location, this);
        
        locationNameLabel = findViewById(R.id.wp_location_name_label);
        arrivalLocation = findViewById(R.id.wp_futureappointment_arrivallocation);
        addressLabel = findViewById(R.id.wp_location_address_label);
        arrivalInstructionsLabel = findViewById(R.id.wp_arrival_instructions_label);
        phoneLabel = findViewById(R.id.wp_location_phone_label);
        mapButton = findViewById(R.id.wp_map_button);
        calendarButton = findViewById(R.id.wp_calendar_button);
        callButton = findViewById(R.id.wp_call_button);
        addressInformationContainer = findViewById(R.id.wp_address_information_container);
    }

    /**
     * Updates the visibility of the container holding the address label and map button. If both are hidden, it will hide the layout.
     * If any are visible, the container will become visible
     */
    private void updateAddressContainerVisibility()
    {
        // Reads the current visibilities, so callers must run it after updating the label or
        // button. For example, map button GONE and label VISIBLE gives VISIBLE; only when neither
        // is VISIBLE (GONE or INVISIBLE) does the container become GONE.
        boolean isAddressInfoAvailable = mapButton.getVisibility() == View.VISIBLE || addressLabel.getVisibility() == View.VISIBLE;
        addressInformationContainer.setVisibility(isAddressInfoAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler baseViewModel)
    {
        // Other handler types are ignored, leaving the stored model and any existing bindings as
        // they were.
        if(!(baseViewModel instanceof AppointmentDetailsViewModel3))
        {
            return;
        }

        // The chained assignment stores the field for the click handlers and keeps a non-null
        // local for the bindings below.
        AppointmentDetailsViewModel3 detailsViewModel = viewModel = (AppointmentDetailsViewModel3)baseViewModel;

        // Removes the bindings registered with this view as observer before new ones are added, so
        // a repeated call starts from none.
        BindingRegistry.removeBindingsFromObserver(this);

        // Each text binding turns a null DisplayText into null text and otherwise resolves it with
        // the observer's context before passing it to ViewUtils.setText.
        detailsViewModel.locationName.bindAndFire(this, new ChangeObserver<InpatientDetailsView, DisplayText>()
        {
            @Override
            public void onChange(@NonNull InpatientDetailsView observer, @Nullable DisplayText oldValue, @Nullable DisplayText newValue)
            {
                ViewUtils.setText(getLocationNameLabel(observer), newValue == null ? null : newValue.getText(observer.getContext()));
            }
        });

        detailsViewModel.timeText.bindAndFire(this, new ChangeObserver<InpatientDetailsView, DisplayText>()
        {
            @Override
            public void onChange(@NonNull InpatientDetailsView observer, @Nullable DisplayText oldValue, @Nullable DisplayText newValue)
            {
                ViewUtils.setText(getArrivalLocation(observer), newValue == null ? null : newValue.getText(observer.getContext()));
            }
        });

        detailsViewModel.address.bindAndFire(this, new ChangeObserver<InpatientDetailsView, DisplayText>()
        {
            @Override
            public void onChange(@NonNull InpatientDetailsView observer, @Nullable DisplayText oldValue, @Nullable DisplayText newValue)
            {
                ViewUtils.setText(getAddressLabel(observer), newValue == null ? null : newValue.getText(observer.getContext()));
                // The container is rechecked here as well as in the map binding, so it follows
                // whichever of its two children changed last.
                observer.updateAddressContainerVisibility();
            }
        });

        detailsViewModel.subtitle.bindAndFire(this, new ChangeObserver<InpatientDetailsView, DisplayText>()
        {
            @Override
            public void onChange(@NonNull InpatientDetailsView observer, @Nullable DisplayText oldValue, @Nullable DisplayText newValue)
            {
                ViewUtils.setText(getArrivalInstructionsLabel(observer), newValue == null ? null : newValue.getText(observer.getContext()));
            }
        });

        detailsViewModel.phoneNumber.bindAndFire(this, new ChangeObserver<InpatientDetailsView, DisplayText>()
        {
            @Override
            public void onChange(@NonNull InpatientDetailsView observer, @Nullable DisplayText oldValue, @Nullable DisplayText newValue)
            {
                ViewUtils.setText(getPhoneLabel(observer), newValue == null ? null : newValue.getText(observer.getContext()));
            }
        });

        detailsViewModel.callButton.bindAndFire(this, new ChangeObserver<InpatientDetailsView, IconTextButtonViewModel>()
        {
            @Override
            public void onChange(
                @NonNull InpatientDetailsView observer, @Nullable IconTextButtonViewModel oldValue, @Nullable final IconTextButtonViewModel newValue)
            {
                // A null button model hides the button and drops its listener, so the hidden
                // button no longer triggers a call.
                if (newValue == null)
                {
                    getCallButton(observer).setOnClickListener(null);
                    getCallButton(observer).setVisibility(GONE);
                    // With no call button, the phone label goes back to default accessibility
                    // handling.
                    getPhoneLabel(observer).setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                }
                else
                {
                    getCallButton(observer).setVisibility(VISIBLE);
                    getCallButton(observer).setText(newValue.getText(getContext()));
                    getCallButton(observer).setIcon(newValue.getIconDrawable(getContext()));
                    // While the call button is shown, the phone label is taken out of
                    // accessibility. That leaves the button, whose description comes from
                    // callButtonAccessibility, as the item that is read.
                    getPhoneLabel(observer).setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                    getCallButton(observer).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The model is looked up from the field when clicked rather than
                            // captured here, so the click reaches whichever model is stored at
                            // that moment.
                            AppointmentDetailsViewModel3 viewModel = getViewModel(observer);
                            if (viewModel != null)
                            {
                                viewModel.callPhone(observer.getContext());
                            }
                        }
                    });
                }
            }
        });

        detailsViewModel.callButtonAccessibility.bindAndFire(this, new ChangeObserver<InpatientDetailsView, DisplayText>()
        {
            @Override
            public void onChange(@NonNull InpatientDetailsView observer, @Nullable DisplayText oldValue, @Nullable DisplayText newValue)
            {
                // Set whether or not the button is currently visible; a null value clears the
                // description.
                getCallButton(observer).setContentDescription(newValue == null ? null : newValue.getText(observer.getContext()));
            }
        });

        detailsViewModel.mapButton.bindAndFire(this, new ChangeObserver<InpatientDetailsView, IconTextButtonViewModel>()
        {
            @Override
            public void onChange(
                @NonNull InpatientDetailsView observer, @Nullable IconTextButtonViewModel oldValue, @Nullable IconTextButtonViewModel newValue)
            {
                if (newValue == null)
                {
                    getMapButton(observer).setVisibility(GONE);
                    getMapButton(observer).setOnClickListener(null);
                }
                else
                {
                    getMapButton(observer).setVisibility(VISIBLE);
                    getMapButton(observer).setText(newValue.getText(getContext()));
                    getMapButton(observer).setIcon(newValue.getIconDrawable(getContext()));
                    getMapButton(observer).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            AppointmentDetailsViewModel3 viewModel = getViewModel(observer);
                            if (viewModel != null)
                            {
                                viewModel.openDirections(observer.getContext());
                            }
                        }
                    });
                }

                // Runs on both branches, since showing or hiding the map button can flip the
                // shared address container.
                observer.updateAddressContainerVisibility();
            }
        });

        detailsViewModel.mapButtonAccessibility.bindAndFire(this, new ChangeObserver<InpatientDetailsView, DisplayText>()
        {
            @Override
            public void onChange(@NonNull InpatientDetailsView observer, @Nullable DisplayText oldValue, @Nullable DisplayText newValue)
            {
                getMapButton(observer).setContentDescription(newValue == null ? null : newValue.getText(observer.getContext()));
            }
        });

        detailsViewModel.calendarButton.bindAndFire(this, new ChangeObserver<InpatientDetailsView, IconTextButtonViewModel>()
        {
            @Override
            public void onChange(
                @NonNull InpatientDetailsView observer, @Nullable IconTextButtonViewModel oldValue, @Nullable IconTextButtonViewModel newValue)
            {
                // Unlike the map binding, calendar changes never touch the address container.
                if (newValue == null)
                {
                    getCalendarButton(observer).setVisibility(GONE);
                    getCalendarButton(observer).setOnClickListener(null);
                }
                else
                {
                    getCalendarButton(observer).setVisibility(VISIBLE);
                    getCalendarButton(observer).setText(newValue.getText(getContext()));
                    getCalendarButton(observer).setIcon(newValue.getIconDrawable(getContext()));
                    getCalendarButton(observer).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            AppointmentDetailsViewModel3 viewModel = getViewModel(observer);
                            if (viewModel != null)
                            {
                                // Unlike the call and map handlers, addToCalendar is called
                                // without a context.
                                viewModel.addToCalendar();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * These static accessors read fields through the observer argument that each binding callback
     * receives, rather than through the enclosing instance.
     */
    private static TextView getLocationNameLabel(InpatientDetailsView observer)
    {
        return observer.locationNameLabel;
    }

    private static TextView getArrivalLocation(InpatientDetailsView observer)
    {
        return observer.arrivalLocation;
    }

    private static TextView getAddressLabel(InpatientDetailsView observer)
    {
        return observer.addressLabel;
    }

    private static TextView getArrivalInstructionsLabel(InpatientDetailsView observer)
    {
        return observer.arrivalInstructionsLabel;
    }

    private static TextView getPhoneLabel(InpatientDetailsView observer)
    {
        return observer.phoneLabel;
    }

    private static CoreButton getMapButton(InpatientDetailsView observer)
    {
        return observer.mapButton;
    }

    private static CoreButton getCalendarButton(InpatientDetailsView observer)
    {
        return observer.calendarButton;
    }

    private static CoreButton getCallButton(InpatientDetailsView observer)
    {
        return observer.callButton;
    }

    @Nullable
    private static AppointmentDetailsViewModel3 getViewModel(InpatientDetailsView observer)
    {
        return observer.viewModel;
    }
}
