/*
 * Manages the "while you wait" section of an appointment's details: a header and an ordered list
 * of item entries, one per item type in the appointment's display configuration. update checks
 * whether any configured type should display, sets the header, and has WhileYouWaitItemsManager
 * build or refresh the entries. The manager creates item view models reflectively for displayable
 * types, gives them this object as listener, and keeps null-model entries for the other types. It
 * rebuilds the whole list when the configuration instance changes and otherwise updates entries in
 * place; onFeatureSelected events are forwarded to a CustomFeatureListener set through
 * setListener.
 */
package epic.mychart.android.library.appointments.ViewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;
import com.brivitra.patientengagement.core.mvvmObserver.PEListObservable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.springboard.ContextDictionaryItem;
import epic.mychart.android.library.springboard.CustomFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * A view model class used to manage items related to the "while you wait" section of the detail view for an appointment.
 */
public class WhileYouWaitViewModel implements AppointmentStateHandler, AppointmentLinksViewModel.FeatureSelectionListener
{
    public interface CustomFeatureListener {
        void onFeatureChanged(@NonNull CustomFeature feature, @Nullable List<ContextDictionaryItem> items);
    }

    /**
     * Bound to this object in the constructor so items it creates report back here.
     */
    @NonNull public final WhileYouWaitItemsManager whileYouWaitItems;
    @NonNull public final ObservableValue headerObservable;
    /**
     * Only replaced when setListener receives a CustomFeatureListener.
     */
    @Nullable private CustomFeatureListener listener;

    public WhileYouWaitViewModel() {
        whileYouWaitItems = new WhileYouWaitItemsManager();
        headerObservable = new ObservableValue(null);
        // Binding happens before any refresh can run, so every item view model created later
        // receives this object rather than null as its listener.
        WhileYouWaitItemsManager.bindListener(whileYouWaitItems, this);
    }

    public static class WhileYouWaitItemsManager {

        @NonNull public final PEListObservable items;
        /**
         * Configuration used by the last refresh, compared by identity to choose between a rebuild
         * and an in-place update.
         */
        @Nullable private AppointmentDisplayConfiguration displayConfiguration;
        /**
         * Handed to each created item view model through setListener.
         */
        @Nullable private WhileYouWaitViewModel listener;

        /**
         * Pairs an item type with its view model; a null viewModel keeps the type's slot in the
         * list while marking it as not displayed.
         */
        public static class WhileYouWaitItemEntry {
            @NonNull public final WhileYouWaitItemType itemType;
            @Nullable  public final FutureDetailItemViewModel2 viewModel;

            private WhileYouWaitItemEntry(@NonNull WhileYouWaitItemType itemType, @Nullable FutureDetailItemViewModel2 viewModel) {
                this.itemType = itemType;
                this.viewModel = viewModel;
            }
        }

        public WhileYouWaitItemsManager() {
            items = new PEListObservable(new ArrayList<>());
        }

        public static void bindListener(WhileYouWaitItemsManager manager, WhileYouWaitViewModel listener) {
            manager.listener = listener;
        }

        public static void refresh(WhileYouWaitItemsManager manager, AppointmentDisplayConfiguration configuration, AppointmentPlaceholderViewModel appointmentViewModel) {
            manager.refreshItems(configuration, appointmentViewModel);
        }

        private void refreshItems(@NonNull AppointmentDisplayConfiguration configuration, @NonNull AppointmentPlaceholderViewModel appointmentViewModel) {
            // Same configuration instance: existing view models are kept and updated; a different
            // instance triggers a full rebuild of the list.
            if (displayConfiguration == configuration) {
                updateItems(configuration.getOrderedWhileYouWaitItems(), appointmentViewModel);
                return;
            }
            displayConfiguration = configuration;
            List<Object> items = new ArrayList<>();
            for (WhileYouWaitItemType itemType : configuration.getOrderedWhileYouWaitItems()) {
                FutureDetailItemViewModel2 identifiedViewModel = null;
                try {
                    // Requires a no-argument constructor on every item view model class; any
                    // failure becomes an Error. An instance is created even for types that are
                    // then not displayed, and it is discarded.
                    identifiedViewModel = (FutureDetailItemViewModel2)itemType.getItemViewModelClass().newInstance();
                } catch (Exception e) {
                    throw new Error("Each FutureDetailItemViewModel should implement a constructor with no parameters");
                }

                if (itemType.shouldDisplayItem(appointmentViewModel)) {
                    // The listener is set before binding, in the same order as the in-place update
                    // path.
                    identifiedViewModel.setListener(listener);
                    identifiedViewModel.bindAppointment(appointmentViewModel);
                    items.add(new WhileYouWaitItemEntry(itemType, identifiedViewModel));
                    continue;
                }
                // A null-model entry keeps one entry per configured type, in configuration order.
                items.add(new WhileYouWaitItemEntry(itemType, null));
            }
            // The whole observable list is replaced in a single call.
            this.items.setList(items);
        }

        private void updateItems(@NonNull List<WhileYouWaitItemType> configuredItems, @NonNull AppointmentPlaceholderViewModel appointmentViewModel) {
            // Walks the existing entries by index; null entries and types no longer in the
            // configured list are skipped and left unchanged.
            for (int i = 0; i < items.size(); ++i) {
                WhileYouWaitItemEntry item = (WhileYouWaitItemEntry)items.get(i);
                if (item == null) {
                    continue;
                }

                WhileYouWaitItemType itemType = item.itemType;
                FutureDetailItemViewModel2 viewModel = item.viewModel;
                if (!configuredItems.contains(itemType)) {
                    continue;
                }

                // A type that was hidden and is now displayable gets a new view model; a
                // displayable type with a model is re-bound; a type that should no longer display
                // is replaced by a null-model entry.
                if (itemType.shouldDisplayItem(appointmentViewModel)) {
                    if (viewModel == null) {
                        FutureDetailItemViewModel2 newViewModel = null;
                        try {
                            newViewModel = (FutureDetailItemViewModel2)itemType.getItemViewModelClass().newInstance();
                        } catch (Exception e) {
                            throw new Error("Each FutureDetailItemViewModel should implement a constructor with no parameters");
                        }

                        newViewModel.setListener(listener);
                        newViewModel.bindAppointment(appointmentViewModel);
                        // Replacing at the same index keeps the entry's position in the list.
                        items.replace(i, new WhileYouWaitItemEntry(itemType, newViewModel));
                    } else {
                        viewModel.bindAppointment(appointmentViewModel);
                    }
                } else {
                    items.replace(i, new WhileYouWaitItemEntry(itemType, null));
                }
            }
        }
    }

    /**
     * Builds a fresh placeholder for each type check and returns true at the first displayable
     * type; an empty configuration yields false.
     */
    public static boolean hasDisplayableItems(@NonNull AppointmentFlagsItem args) {
        Appointment appointment = args.appointment;
        AppointmentDisplayConfiguration displayConfiguration = AppointmentDisplayConfiguration.displayConfigurationForAppointment(appointment);
        List<WhileYouWaitItemType> items = displayConfiguration.getOrderedWhileYouWaitItems();
        for (WhileYouWaitItemType type : items) {
            if (type.shouldDisplayItem(new AppointmentPlaceholderViewModel(appointment))) {
                return true;
            }
        }
        return false;
    }

    // AppointmentStateHandler Overrides

    @Override
    public void update(@NonNull AppointmentFlagsItem args) {
        // With nothing to display, update returns without clearing the header or the items, so
        // values from an earlier update remain.
        if (!hasDisplayableItems(args)) {
            return;
        }

        // The header text is read from resources only when it is resolved with a Context.
        headerObservable.setValue(new SectionHeaderViewModel(new DisplayText.StringTextSource(new DisplayText.StringTextSource.StringProvider() {
            @Override
            @Nullable
            public String provideString(@NonNull Context context) {
                return context.getString(R.string.wp_future_appointment_while_you_wait_header_title);
            }
        })));

        // The configuration is looked up again here; whether the returned instance matches the
        // last one decides between rebuild and in-place update.
        WhileYouWaitItemsManager.refresh(whileYouWaitItems, AppointmentDisplayConfiguration.displayConfigurationForAppointment(args.appointment), new AppointmentPlaceholderViewModel(args.appointment));
    }

    // AppointmentStateHandler Overrides
    @Override
    public void setListener(@Nullable Object listener) {
        // Objects of other types, including null, are ignored and leave the current listener in
        // place.
        if (listener instanceof CustomFeatureListener) {
            this.listener = (CustomFeatureListener)listener;
        }
    }

    @Override
    public void onFeatureSelected(@NonNull CustomFeature feature, @Nullable List<ContextDictionaryItem> items) {
        // Forward the feature selected event
        if (listener != null) {
            // Without a listener the event is dropped.
            listener.onFeatureChanged(feature, items);
        }
    }
}
