/*
 * Drives the Get Ready section of a future appointment's details. update checks whether any Get
 * Ready item applies, publishes a section header, and hands the appointment to an items manager
 * that keeps one row entry per item type from the appointment's display configuration. Item view
 * models are created by reflection and given this view model as their listener. Events they raise
 * through the interfaces this class implements therefore land in the callbacks here and are passed
 * on to the GetReadyListener, if one is set. The manager needs its parent attached before items
 * load, and the constructor does this.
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
import epic.mychart.android.library.customobjects.DisplayText.StringTextSource;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.ContextDictionaryItem;
import epic.mychart.android.library.springboard.CustomFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements each item type's listener interface so that one instance can serve as the listener
 * for every item it creates. Each callback forwards to a GetReadyListener method; onConfirmError
 * maps to onActionRequested and onJoinVideoVisit to onAppointmentUpdated.
 */
public class GetReadyViewModel
        implements AppointmentStateHandler, EcheckinDetailViewModel.EcheckinNavigationListener, AppointmentConfirmViewModel.ConfirmResultListener, CopayDetailViewModel.CopyActionListener, AppointmentCheckinViewModel.Listener, HelloPatientViewModel.HelloPatientListener, AppointmentLinksViewModel.FeatureSelectionListener, VisitGuideViewModel.VisitGuideListener, HardwareTestViewModel.HardwareTestListener
{
    /**
     * Receives the events relayed from the Get Ready items once setListener has been given an
     * object implementing it.
     */
    public interface GetReadyListener
    {
        void onVisitGuideClicked();

        void onActionRequested(@Nullable ServiceError action, @NonNull Appointment appointment);

        void onFeatureSelected(@NonNull CustomFeature feature, @Nullable List<ContextDictionaryItem> contextBundle);

        void onContent(@NonNull DisplayText inlineText);

        void onOrganizationSelected(@NonNull String orgName, @Nullable OrganizationInfo orgInfo);

        void onHide();

        void onViewCompleted(@NonNull Appointment appointment);

        void onViewDetails(@NonNull Appointment appointment);

        void onAppointmentTapped(@NonNull Appointment appointment);

        void onMultipleAppointments(@NonNull Appointment appointment);

        void onOpenEVisit(@NonNull Appointment appointment);

        void onAppointmentUpdated(@NonNull Appointment appointment);

        void onStartCheckin(@NonNull Appointment appointment);

        void onSinglePayableAppointment(@NonNull Appointment appointment);
    }

    /**
     * The observable view state for the Get Ready section header.
     */
    @NonNull
    public final ObservableValue viewState = new ObservableValue(null);

    /**
     * A delegated class containing the Get Ready items.
     */
    @NonNull
    public final GetReadyItemsManager itemsManager = new GetReadyItemsManager();

    /**
     * Null until setListener receives a GetReadyListener. Every relay method checks it, so events
     * raised before then are dropped.
     */
    @Nullable
    private GetReadyListener listener;

    /**
     * Runs at construction, so the parent is in place before any update call can load items.
     */
    public GetReadyViewModel()
    {
        // Attach this view model as the parent for the items manager, so the created item view models report to this view model
        GetReadyItemsManager.attachParent(itemsManager, this);
    }

    /**
     * Objects that are not a GetReadyListener, including null, are ignored and leave any earlier
     * listener in place.
     */
    @Override
    public void setListener(@Nullable Object listener)
    {
        if (listener instanceof GetReadyListener)
        {
            this.listener = (GetReadyListener) listener;
        }
    }

    /**
     * When no Get Ready item would display, this does nothing and the header and items stay as
     * they were. Otherwise it publishes a new header and reloads the items.
     */
    @Override
    public void update(@NonNull AppointmentFlagsItem item)
    {
        if (!hasGetReadyItems(item))
        {
            return;
        }
        // Captured once here because the header text is built lazily. The provider runs later,
        // whenever a Context resolves the text, and reads this captured value.
        final boolean isEVisit = item.appointment.isEVisit();
        viewState.setValue(new SectionHeaderViewModel(new StringTextSource(new StringTextSource.StringProvider()
        {
            @Nullable
            @Override
            public String provideString(@NonNull Context context)
            {
                // E-visits insert the configurable e-visit title into the header format; other
                // appointments use the plain header string.
                if(isEVisit)
                {
                    return context.getString(R.string.wp_future_appointment_get_ready_section_header_title_evisit, CustomStrings.getString(context, CustomStrings.StringType.EVISIT_TITLE));
                }
                else
                {
                    return context.getString(R.string.wp_future_appointment_get_ready_section_header_title);
                }
            }
        })));

        // Passes the manager a fresh AppointmentFlagsItem that carries the same appointment and
        // both flags.
        GetReadyItemsManager.loadItems(itemsManager, AppointmentDisplayConfiguration.displayConfigurationForAppointment(item.appointment), new AppointmentFlagsItem(item.appointment, item.isFirstFlag(), item.isSecondFlag()));
    }

    /**
     * Scans the configured item types in order and returns true at the first one whose
     * shouldDisplayItem holds; an empty configuration yields false. update uses this result as its
     * gate.
     */
    public static boolean hasGetReadyItems(@NonNull AppointmentFlagsItem item)
    {
        AppointmentDisplayConfiguration displayConfiguration = AppointmentDisplayConfiguration.displayConfigurationForAppointment(item.appointment);
        List<GetReadyItemType> readyItems = displayConfiguration.getOrderedGetReadyItems();
        for (GetReadyItemType readyItem : readyItems)
        {
            if (readyItem.shouldDisplayItem(new AppointmentFlagsItem(item.appointment, item.isFirstFlag(), item.isSecondFlag())))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCompleted(@NonNull Appointment appointment)
    {
        if (listener != null)
        {
            listener.onViewCompleted(appointment);
        }
    }

    @Override
    public void onViewDetails(@NonNull Appointment appointment)
    {
        if (listener != null)
        {
            listener.onViewDetails(appointment);
        }
    }

    @Override
    public void onHide()
    {
        if (listener != null)
        {
            listener.onHide();
        }
    }

    /**
     * A confirmation error reaches the listener as an action request carrying the same service
     * error and appointment.
     */
    @Override
    public void onConfirmError(@Nullable ServiceError action, @NonNull Appointment appointment)
    {
        if (listener != null)
        {
            listener.onActionRequested(action, appointment);
        }
    }

    @Override
    public void onFeatureSelected(@NonNull CustomFeature feature, @Nullable List<ContextDictionaryItem> contextBundle)
    {
        if (listener != null)
        {
            listener.onFeatureSelected(feature, contextBundle);
        }
    }

    @Override
    public void onContent(@NonNull DisplayText inlineText)
    {
        if (listener != null)
        {
            listener.onContent(inlineText);
        }
    }

    @Override
    public void onOrganizationSelected(@NonNull String orgName, @Nullable OrganizationInfo orgInfo)
    {
        if (listener != null)
        {
            listener.onOrganizationSelected(orgName, orgInfo);
        }
    }

    @Override
    public void onVisitGuideClicked()
    {
        if (listener != null)
        {
            listener.onVisitGuideClicked();
        }
    }

    @Override
    public void onAppointmentTapped(@NonNull Appointment appointment)
    {
        if (listener != null)
        {
            listener.onAppointmentTapped(appointment);
        }
    }

    @Override
    public void onMultipleAppointments(@NonNull Appointment appointment)
    {
        if (listener != null)
        {
            listener.onMultipleAppointments(appointment);
        }
    }

    @Override
    public void onOpenEVisit(@NonNull Appointment appointment)
    {
        if (listener != null)
        {
            listener.onOpenEVisit(appointment);
        }
    }

    /**
     * Joining a video visit reaches the listener as an appointment update.
     */
    @Override
    public void onJoinVideoVisit(@Nullable Appointment appointment)
    {
        if (listener != null)
        {
            listener.onAppointmentUpdated(appointment);
        }
    }

    @Override
    public void onStartCheckin(@NonNull Appointment appointment)
    {
        if (listener != null)
        {
            listener.onStartCheckin(appointment);
        }
    }

    @Override
    public void onSinglePayableAppointment(@NonNull Appointment appointment)
    {
        if (listener != null)
        {
            listener.onSinglePayableAppointment(appointment);
        }
    }

    /**
     * Keeps the Get Ready row list, with one GetReadyItemEntry per item type in the
     * configuration's order, shown or hidden. Hidden rows hold a null view model. A row that
     * switches between shown and hidden therefore keeps its index and is replaced in place.
     */
    public static class GetReadyItemsManager
    {
        /**
         * Pairs a row's item type with its view model; a null view model marks the row as hidden.
         */
        public static class GetReadyItemEntry
        {
            /**
             * The type of viewmodel this item represents
             */
            @NonNull
            public final GetReadyItemType itemType;

            /**
             * A reference to the viewmodel if it currently exists at this index
             */
            @Nullable
            public final ActionStateHandler viewModel;

            private GetReadyItemEntry(@NonNull GetReadyItemType itemType, @Nullable ActionStateHandler viewModel)
            {
                this.itemType = itemType;
                this.viewModel = viewModel;
            }
        }

        /**
         * The display configuration the current items were built from.
         */
        @Nullable
        private AppointmentDisplayConfiguration displayConfiguration;

        /**
         * The item list representing each row on the UI
         */
        @NonNull
        public final PEListObservable items = new PEListObservable(new ArrayList<>());

        /**
         * The parent that each created viewmodel should listen to for change events
         */
        @Nullable
        private GetReadyViewModel parentViewModel;

        /**
         * Must run before loadItems, because created view models receive this parent as their
         * listener.
         */
        public static void attachParent(GetReadyItemsManager manager, GetReadyViewModel parent)
        {
            manager.parentViewModel = parent;
        }

        public static void loadItems(GetReadyItemsManager manager, AppointmentDisplayConfiguration displayConfiguration, AppointmentFlagsItem appointment)
        {
            manager.refreshItems(displayConfiguration, appointment);
        }

        /**
         * Compares configurations by reference. The very same object updates the rows in place;
         * any other object, even an equal copy, rebuilds the list. The stored configuration starts
         * as null and the argument is non-null, so the first call always builds the list.
         */
        private void refreshItems(@NonNull AppointmentDisplayConfiguration displayConfiguration, @NonNull AppointmentFlagsItem appointment)
        {
            if (this.displayConfiguration == displayConfiguration)
            {
                updateExistingItems(displayConfiguration.getOrderedGetReadyItems(), appointment);
            }
            else
            {
                this.displayConfiguration = displayConfiguration;
                List<Object> newItems = new ArrayList<>();

                List<GetReadyItemType> addedItems = displayConfiguration.getOrderedGetReadyItems();
                for (GetReadyItemType aAddedItem : addedItems)
                {
                    ActionStateHandler viewModel;
                    // A view model is instantiated for every configured type, hidden ones
                    // included. Each item view model class therefore needs a no-argument
                    // constructor, and any reflection failure becomes an Error that stops the
                    // load.
                    try
                    {
                        viewModel = (ActionStateHandler) aAddedItem.getItemViewModelClass().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new Error("Each FutureDetailItemViewModel should implement a constructor with no parameters");
                    }

                    // Only a row that displays gets the parent as listener, an update with the
                    // flags item, and its view model stored in the entry. A hidden row stores
                    // null, and the instance just created is dropped.
                    if (aAddedItem.shouldDisplayItem(appointment))
                    {
                        // The parent is set before loading, so the item already has its listener
                        // while update runs.
                        viewModel.setListener(parentViewModel);
                        viewModel.update(appointment);
                        newItems.add(new GetReadyItemsManager.GetReadyItemEntry(aAddedItem, viewModel));
                    }
                    else
                    {
                        newItems.add(new GetReadyItemsManager.GetReadyItemEntry(aAddedItem, null));
                    }
                }

                // The whole list is replaced in one call, so observers see the new rows at once.
                items.setList(newItems);
            }
        }

        /**
         * Walks the current rows in place and never adds or removes rows; it only creates, updates
         * or clears their view models, so indexes stay stable. Rows whose type is absent from the
         * updated list keep their entry untouched.
         */
        private void updateExistingItems(@NonNull List<GetReadyItemType> updatedOrderedItems, @NonNull AppointmentFlagsItem appointment)
        {
            for (int i = 0; i < items.size(); i++)
            {
                GetReadyItemsManager.GetReadyItemEntry existingEntry = (GetReadyItemsManager.GetReadyItemEntry) items.get(i);
                // Null entries are skipped.
                if (existingEntry != null)
                {
                    GetReadyItemType existingItemType = existingEntry.itemType;
                    ActionStateHandler existingViewModel = existingEntry.viewModel;

                    // If our updated items contains this existing type...
                    if (updatedOrderedItems.contains(existingItemType))
                    {
                        // Check to see if it's supposed to be visible or not
                        if (existingItemType.shouldDisplayItem(appointment))
                        {
                            // If there is no view model for this entry, that means previously it was hidden, and now should be visible
                            if (existingViewModel == null)
                            {
                                ActionStateHandler viewModel;
                                try
                                {
                                    // Same reflection rule as when the list is built: the class
                                    // needs a no-argument constructor, otherwise an Error is
                                    // thrown.
                                    viewModel = (ActionStateHandler) existingItemType.getItemViewModelClass().newInstance();
                                }
                                catch (Exception e)
                                {
                                    throw new Error("Each FutureDetailItemViewModel should implement a constructor with no parameters");
                                }
                                // Attaches the listener before update, matching the order used
                                // when the list is built.
                                viewModel.setListener(parentViewModel);
                                viewModel.update(appointment);

                                // Replace the item at this index with a new view model
                                items.replace(i, new GetReadyItemsManager.GetReadyItemEntry(existingItemType, viewModel));
                            }

                            // Otherwise, this viewmodel previously existed and should continue to exist, so just call update on the existing viewmodel to let it update its UI state
                            else
                            {
                                existingViewModel.update(appointment);
                            }
                        }

                        // Otherwise, this item should not currently be visible
                        else
                        {
                            // Replace it with an entry that has no view model
                            items.replace(i, new GetReadyItemsManager.GetReadyItemEntry(existingItemType, null));
                        }
                    }
                }
            }
        }
    }
}
