package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;
import epic.mychart.android.library.springboard.ContextDictionaryItem;
import epic.mychart.android.library.springboard.CustomFeature;

import java.util.List;

/**
 * A ViewModel for managing interaction with a springboard feature.
 */
public class SpringboardFeatureViewModel extends FutureDetailItemViewModel {
    // A listener to receive springboard feature callbacks
    public interface FeatureSelectionListener {
        void onFeatureSelected(@NonNull CustomFeature feature,
                               @Nullable List<ContextDictionaryItem> context);
    }

    @NonNull private final Appointment appointment;
    @NonNull private final CustomFeature feature;
    @Nullable private FeatureSelectionListener listener;

    /**
     * isUnreadIconVisible only affects the button. The title, detail and button are fixed here
     * from the feature and are never updated afterwards.
     */
    public SpringboardFeatureViewModel(@NonNull final Appointment appointment,
                                       @NonNull CustomFeature feature,
                                       @Nullable FeatureSelectionListener selectionListener,
                                       boolean isUnreadIconVisible) {
        super();

        listener = selectionListener;
        this.appointment = appointment;
        this.feature = feature;

        // Update the view model for the item currently displayed
        setTitle(new DisplayText.LiteralText(feature.getTitle()));
        setDetail(new DisplayText.LiteralText(feature.getDetails()));
        IconTextButtonViewModel viewModel = new IconTextButtonViewModel(new DisplayText.LiteralText(feature.getDisplayText()), feature.getImage(), isUnreadIconVisible);
        setButton(viewModel);
    }

    // Execute a springboard feature selection callback
    public void onFeatureClicked() {
        // Create the context params for the web link
        List<ContextDictionaryItem> contextParams = AppointmentLinksViewModel.buildContextParams(appointment);

        // Notify the listener that the feature was selected
        if (listener != null) {
            // The context list is rebuilt from the appointment on every click, even when no
            // listener is set.
            listener.onFeatureSelected(feature, contextParams);
        }
    }
}
