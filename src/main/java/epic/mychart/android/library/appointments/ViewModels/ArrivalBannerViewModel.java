package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

/**
 * View model class for the appointment arrival banner.
 */
public class ArrivalBannerViewModel implements AppointmentStateHandler {
    // The below are values to be bound to the appointment arrival banner view
    @NonNull
    public final ObservableValue titleText = new ObservableValue(null);
    @NonNull
    public final ObservableValue bodyText = new ObservableValue(null);
    @NonNull
    public final ObservableValue highlighted = new ObservableValue(false);
    @NonNull
    public final ObservableValue buttonText = new ObservableValue(null);
    @NonNull
    public final ObservableValue textColorValue = new ObservableValue(0);
    @NonNull
    public final ObservableValue backgroundColorValue = new ObservableValue(0);
    @NonNull
    public final ObservableValue iconResIdValue = new ObservableValue(0);

    // The appointment to display the arrival banner for.
    private Appointment appointment;

    // Listener to be notified by user actions in the arrival banner view
    @Nullable
    private ArrivalActionListener listener;

    /**
     * Listener interface to get notified by this class about user actions in the arrival banner view
     */
    public interface ArrivalActionListener {
        /**
         * Called when the Check-in is requested
         *
         * @param appointment The appointment for which the Check-in was requested
         */
        void onCheckInRequested(@NonNull Appointment appointment);

        /**
         * Called when self arrival is requested
         *
         * @param appointment The appointment for which the self arrival is requested
         */
        void onSelfArrivalRequested(@NonNull Appointment appointment);
    }

    /**
     * Creates a view model without an appointment or listener.
     */
    public ArrivalBannerViewModel() {
    }

    /**
     * Constructor to convert a given {@link Appointment} to the {@link ArrivalBannerViewModel}
     *
     * @param appointment The appointment to convert
     * @param listener    The listener to notify by the arrival banner view actions
     */
    public ArrivalBannerViewModel(Appointment appointment, @Nullable ArrivalActionListener listener) {
        // Both fields are assigned before binding. This way the appointment and listener are kept
        // even when bindAppointment returns early, and notifyListener can still act on them.
        this.appointment = appointment;
        this.listener = listener;

        bindAppointment(appointment);
    }

    /**
     * Called when this view model is bound to the given {@link AppointmentFlagsItem}
     *
     * @param detailsViewModel The appointment item to bind to
     */
    @Override
    public void update(@NonNull AppointmentFlagsItem detailsViewModel) {
        // The appointment is stored before binding, just as in the constructor, so notifyListener
        // uses the bound appointment even if the theme is unavailable.
        this.appointment = detailsViewModel.appointment;
        bindAppointment(detailsViewModel.appointment);
    }

    /**
     * Helper method to bind the values to the view for the given appointment
     *
     * @param appointment The appointment to bind to the view
     */
    private void bindAppointment(@NonNull final Appointment appointment) {
        // The theme is read from the current session at bind time. If there is no session context,
        // organization or theme, nothing below runs and every observable keeps its initial value:
        // null text, false highlight and 0 colors and icon.
        IPETheme themeSnapshot = null;
        if (SessionManager.get()
                .getContext() != null && SessionManager.get()
                .getContext()
                .getOrganization() != null) {
            themeSnapshot = SessionManager.get()
                    .getContext()
                    .getOrganization()
                    .getTheme();
        }
        if (themeSnapshot == null) {
            return;
        }

        // Colors are resolved with the application context, not a view context.
        Context appContext = MyChartManager.applicationContext;
        boolean highlightBackground = false;
        // These variables hold resolved color ints, not resource ids. getBrandedColor and
        // Context.getColor both return the final color.
        int textColorRes;
        int backgroundColorRes;
        int iconResId;
        // Only SIGNEDIN and CHECKEDIN get their own styling. DEFAULT and any other status fall
        // through to the always-highlighted warning style with black text.
        switch (appointment.getArrivalStatus()) {
            case SIGNEDIN:
                // Highlight the background only while eCheckIn is available and not yet completed
                highlightBackground = AppointmentDisplayManager.isEcheckinAvailable(appointment)
                        && appointment.getECheckInStatus() != Appointment.ECheckInStatus.Completed;

                textColorRes = themeSnapshot.getBrandedColor(appContext, IPETheme.BrandedColor.TINT_COLOR);
                backgroundColorRes = themeSnapshot.getBrandedColor(appContext, IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR);
                iconResId = R.drawable.wp_icon_blue_arrow;
                break;
            case CHECKEDIN:
                highlightBackground = false;

                textColorRes = themeSnapshot.getBrandedColor(appContext, IPETheme.BrandedColor.POSITIVE_TEXT_COLOR);
                backgroundColorRes = themeSnapshot.getBrandedColor(appContext, IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR);
                iconResId = R.drawable.wp_icon_circle_check_outline;
                break;
            default:
                highlightBackground = true;

                textColorRes = appContext.getColor(R.color.wp_Black);
                backgroundColorRes = themeSnapshot.getBrandedColor(appContext, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR);
                iconResId = R.drawable.wp_announcements_alert;
                break;
        }

        highlighted.setValue(highlightBackground);
        textColorValue.setValue(textColorRes);
        backgroundColorValue.setValue(backgroundColorRes);
        iconResIdValue.setValue(iconResId);

        // title
        titleText.setValue(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            // The providers keep a reference to the appointment and read its status each time the
            // text is produced. Title, body and button therefore follow the status at render time,
            // not at bind time.
            @Nullable
            @Override
            public String provideString(@NonNull Context context) {
                switch (appointment.getArrivalStatus()) {
                    case SIGNEDIN:
                        return context.getString(R.string.wp_appointment_arrival_next_step_extra_steps_title);
                    case CHECKEDIN:
                        return context.getString(R.string.wp_appointment_arrival_banner_title_checked_in);
                    default:
                        // For a proxy subject, the title uses the active patient's nickname. If
                        // there is no current patient context, the plain title is used instead.
                        if (SessionUtil.isProxyContext()) {
                            PatientContext activePatient = SessionUtil.getPatientContext();
                            if (activePatient != null) {
                                return context.getString(R.string.wp_appointment_arrival_banner_title_proxy_subject, activePatient.getPatient().getNickname());
                            }
                        }
                        return context.getString(R.string.wp_appointment_arrival_banner_title);
                }
            }
        }));

        // body
        bodyText.setValue(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Nullable
            @Override
            public String provideString(@NonNull Context context) {
                String arrivalBody;
                switch (appointment.getArrivalStatus()) {
                    case SIGNEDIN:
                        // Instructions sent with the appointment always win. The built-in messages
                        // are used only when they are empty.
                        arrivalBody = appointment.getPatientNextStepInstructions();
                        if (TextHelper.isEmpty(arrivalBody)) {
                            // Show the eCheckIn message only while eCheckIn is available and not yet completed.
                            boolean showECheckinBody = AppointmentDisplayManager.isEcheckinAvailable(appointment)
                                    && appointment.getECheckInStatus() != Appointment.ECheckInStatus.Completed;

                            if (showECheckinBody) {
                                // Both branches use the same message format. Only the substituted
                                // name differs: the ED self-registration name or the eCheckIn
                                // name.
                                if (appointment.isUpcomingED() && appointment.isInProgress()) {
                                    // When ED self registration applies to this appointment
                                    String echeckinName = CustomStrings.getString(context, CustomStrings.StringType.ED_SELF_REGISTRATION);
                                    String edSelfRegistrationBody = context.getString(R.string.wp_appointment_arrival_next_step_echeckin_message, echeckinName);
                                    arrivalBody = edSelfRegistrationBody;
                                } else {
                                    // Otherwise show the default eCheckin message
                                    String echeckinName = CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN);
                                    String edSelfRegistrationBody = context.getString(R.string.wp_appointment_arrival_next_step_echeckin_message, echeckinName);
                                    arrivalBody = edSelfRegistrationBody;
                                }
                            } else {
                                // Show the default next step (arrival) message
                                arrivalBody = context.getString(R.string.wp_appointment_arrival_nextstep_default_message);
                            }
                        }
                        break;
                    case CHECKEDIN:
                        arrivalBody = appointment.getPatientNextStepInstructions();
                        if (TextHelper.isEmpty(arrivalBody)) {
                            arrivalBody = context.getString(R.string.wp_appointment_arrival_nextstep_checkedin_message);
                        }
                        break;
                    default:
                        arrivalBody = appointment.getPatientNextStepInstructions();
                        if (TextHelper.isEmpty(arrivalBody)) {
                            // A non-proxy user gets the plain body through the trimmed return at
                            // the end.
                            if (!SessionUtil.isProxyContext()) {
                                arrivalBody = context.getString(R.string.wp_appointment_arrival_banner_body);
                                break;
                            }
                            PatientContext activePatient = SessionUtil.getPatientContext();
                            if (activePatient != null) {
                                // This return, and the one below, bypass the trim that the other
                                // paths get.
                                return context.getString(R.string.wp_appointment_arrival_banner_body_proxy_subject, activePatient.getPatient().getNickname());
                            }
                            return context.getString(R.string.wp_appointment_arrival_banner_body);
                        }
                        break;
                }
                // Trimming applies to appointment-supplied instructions and to every fallback that
                // reaches here through a break.
                return arrivalBody.trim();
            }
        }));
        // button
        buttonText.setValue(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Nullable
            @Override
            public String provideString(@NonNull Context context) {
                switch (appointment.getArrivalStatus()) {
                    case SIGNEDIN:
                        // Show the eCheckIn button only while eCheckIn is available and not yet completed.
                        boolean showECheckinButton = AppointmentDisplayManager.isEcheckinAvailable(appointment)
                                && appointment.getECheckInStatus() != Appointment.ECheckInStatus.Completed;
                        if (showECheckinButton) {
                            if (appointment.isUpcomingED() && appointment.isInProgress()) {
                                // When ED self registration applies to this appointment
                                return CustomStrings.getString(context, CustomStrings.StringType.ED_SELF_REGISTRATION);
                            }
                            // Otherwise show the default eCheckin text
                            return CustomStrings.getString(context, CustomStrings.StringType.ECHECKIN);
                        }
                        // An empty string means no button label. The button is offered only while
                        // eCheckIn is available and not yet completed.
                        return "";
                    case CHECKEDIN:
                        // A checked-in appointment never gets a button label.
                        return "";
                    default:
                        if (SessionUtil.isProxyContext()) {
                            PatientContext activePatient = SessionUtil.getPatientContext();
                            if (activePatient != null) {
                                return context.getString(R.string.wp_appointment_arrival_banner_button_proxy_subject, activePatient.getPatient().getNickname());
                            }
                        }
                        return context.getString(R.string.wp_appointment_arrival_banner_button);
                }
            }
        }));
    }

    /**
     * Decides if the banner can be shown based on the given appointment
     *
     * @param appointment The appointment to decide for
     * @return True if the banner can be shown for the given appointment, false otherwise
     */
    public static boolean canShowBanner(@NonNull Appointment appointment) {
        return AppointmentDisplayManager.hasArrivalInfo(appointment);
    }

    /**
     * Notifies the listener of the arrival action for the current appointment
     */
    public void notifyListener() {
        // The action is silently dropped when there is no listener, no appointment, or an
        // appointment without a CSN.
        if (listener == null || appointment == null || TextHelper.isEmpty(appointment.getCsn())) {
            return;
        }

        // Only DEFAULT status, whose button reports arrival, requests self arrival. Every other
        // status, including SIGNEDIN with its eCheckIn button, maps to check-in.
        if (appointment.getArrivalStatus() == Appointment.ArrivalStatus.DEFAULT) {
            listener.onSelfArrivalRequested(appointment);
        } else {
            listener.onCheckInRequested(appointment);
        }
    }

    @Override
    public void setListener(@Nullable Object listener) {
        // Objects of any other type are ignored and the current listener is kept. A null argument
        // also fails instanceof, so it cannot clear the listener.
        if (listener instanceof ArrivalActionListener) {
            this.listener = (ArrivalActionListener)listener;
        }
    }
}
