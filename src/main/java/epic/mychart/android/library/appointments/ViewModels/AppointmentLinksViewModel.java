package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.springboard.ContextDictionaryItem;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.utilities.SessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * View model for appointment links.
 */
public class AppointmentLinksViewModel implements ActionStateHandler, FutureDetailItemViewModel2, SpringboardFeatureViewModel.FeatureSelectionListener {

    /**
     * This is separate from SpringboardFeatureViewModel.FeatureSelectionListener, which this class
     * implements. Selections received there are forwarded to this listener.
     */
    public interface FeatureSelectionListener {
        /**
         * Listener for when an FDI item is selected.
         */
        void onFeatureSelected(@NonNull CustomFeature feature, @Nullable List<ContextDictionaryItem> contextDictionaryItems);
    }

    @NonNull
    public final ObservableValue<List<SpringboardFeatureViewModel>> items = new ObservableValue<>(new ArrayList<>());

    @Nullable
    private FeatureSelectionListener listener;

    /**
     * Returns whether or not to show the links.
     * @param item The AppointmentFlagsItem for which to check whether the links are available.
     * @return True, if contextual links should be shown. False, otherwise.
     */
    public static boolean canShowContextualLinks(@NonNull AppointmentFlagsItem item) {
        Appointment appointment = item.appointment;
        if (appointment.isExternalOrganization()) {
            return false;
        }

        if (!SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.APPOINTMENT_FDI_LINKS)) {
            return false;
        }

        HashMap<String, CustomFeature> contextualLinks =
                SessionUtil.getUpcomingApptLinks();
        if (contextualLinks == null || contextualLinks.size() == 0) {
            return false;
        }

        List<String> additionalActions = appointment.getAdditionalActions();
        if (additionalActions.size() == 0) {
            return false;
        }

        String fdiAction = appointment.getFdiId();
        for (String action : additionalActions) {
            // An action equal to the appointment's FDI id never counts, even when a link exists
            // for it.
            if (contextualLinks.get(action) != null && !fdiAction.equals(action)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns whether or not the links should be shown for the appointment.
     * @param placeholderViewModel The AppointmentPlaceholderViewModel for which to check whether the links are available.
     * @return True, if the links should be shown. False, otherwise.
     */
    public static boolean canShowSpringboardLinks(@NonNull AppointmentPlaceholderViewModel placeholderViewModel) {
        // An appointment from an external organization never shows springboard links.
        Appointment appointment = placeholderViewModel.appointment;
        if (appointment.isExternalOrganization()) {
            return false;
        }

        return appointment.getFeatureDetails().size() != 0;
    }

    /**
     * Gets the context parameters used to open a link for the appointment.
     * @param appointment The appointment for which to create the context requirements.
     * @return The context parameters, or null if the appointment has no CSN or date.
     */
    @Nullable
    public static List<ContextDictionaryItem> buildContextParams(@NonNull Appointment appointment) {
        // Both the CSN and the raw date are required. If either is null or whitespace, this
        // returns null rather than a partial list.
        if (StringUtils2.isNullOrWhiteSpace(appointment.getCsn())
                || StringUtils2.isNullOrWhiteSpace(appointment.getRawDate())) {
            return null;
        }

        List<ContextDictionaryItem> dictionaryItemList = new ArrayList<>(2);
        dictionaryItemList.add(new ContextDictionaryItem("1", "CSN", appointment.getCsn()));
        dictionaryItemList.add(new ContextDictionaryItem("1", "DAT", appointment.getRawDate()));

        return dictionaryItemList;
    }

    @Override
    public void onFeatureSelected(@NonNull CustomFeature feature,
                                  @Nullable List<ContextDictionaryItem> contextDictionaryItemList) {
        // Selections are dropped when no listener has been set.
        if (listener != null) {
            listener.onFeatureSelected(feature, contextDictionaryItemList);
        }
    }

    @Override
    public void update(@NonNull AppointmentFlagsItem item) {
        Appointment appointment = item.appointment;
        // Every early exit publishes an empty list, so links from a previously bound appointment
        // are cleared.
        if (!canShowContextualLinks(item)) {
            items.setValue(new ArrayList<>());
            return;
        }

        HashMap<String, CustomFeature> contextualLinks =
                SessionUtil.getUpcomingApptLinks();
        if (contextualLinks == null || contextualLinks.size() == 0) {
            items.setValue(new ArrayList<>());
            return;
        }

        List<String> links = appointment.getAdditionalActions();
        if (links.size() == 0) {
            items.setValue(new ArrayList<>());
            return;
        }

        List<SpringboardFeatureViewModel> itemList = new ArrayList<>();

        CustomFeature feature;
        String fdiAction = appointment.getFdiId();
        for (String feat : links) {
            feature = contextualLinks.get(feat);
            // Uses the same filter as canShowContextualLinks: the link must exist and must not be
            // the FDI action.
            if (feature != null && !feat.equals(fdiAction)) {
                // Sets the type on the object taken from the session link map before wrapping it.
                feature.setFeatureType(CustomFeature.WPFeatureType.CONTEXTUAL_FDI);
                // The final false matches the showArrow argument in bindAppointment, so contextual
                // links get no arrow.
                itemList.add(new SpringboardFeatureViewModel(appointment, feature, this, false));
            }
        }

        items.setValue(itemList);
    }

    @Override
    public void bindAppointment(@NonNull AppointmentPlaceholderViewModel viewModel) {
        Appointment appointment = viewModel.appointment;

        if (!canShowSpringboardLinks(viewModel)) {
            items.setValue(new ArrayList<>());
            return;
        }

        List<SpringboardFeatureViewModel> viewModels = new ArrayList<>();

        List<CustomFeature> customFeatures = appointment.getCustomFeatures();
        for (CustomFeature feature : customFeatures) {
            // No arrow for features that already use the circle-with-arrow emblem.
            boolean showArrow = !feature.getImageLabel().equals("_emblem_circlewitharrow");
            viewModels.add(new SpringboardFeatureViewModel(appointment, feature, this, showArrow));
        }
        items.setValue(viewModels);
    }

    @Override
    public void setListener(@Nullable Object listener) {
        // A null listener, or one of another type, is ignored and the earlier listener is kept.
        if (listener instanceof FeatureSelectionListener) {
            this.listener = (FeatureSelectionListener) listener;
        }
    }
}
