/*
 * Provides a sticky-header RecyclerView adapter for appointment lists. Each integer item type maps
 * through AppointmentListItemType to a view class, and that view is built by reflection. Sections
 * supply the row types and bind each row's view model to its view. AppointmentListSection takes
 * its rows from an AppointmentListViewModel's observable items and redraws its header whenever
 * that view model's sectionHeader changes. RefreshingAppointmentSection asks a
 * PastAppointmentsViewModel to refresh when an empty-state row binds anywhere but first.
 * FooterSpacerSection always holds one row whose offerCount value carries the spacer height.
 */
package epic.mychart.android.library.appointments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.mvvmObserver.PEListObservable;

import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.AppointmentListItemType;
import epic.mychart.android.library.appointments.ViewModels.AppointmentListViewModel;
import epic.mychart.android.library.appointments.ViewModels.EmptyStateItem;
import epic.mychart.android.library.appointments.ViewModels.OfferCountViewModel;
import epic.mychart.android.library.appointments.ViewModels.PastAppointmentsViewModel;
import epic.mychart.android.library.appointments.Views.SimpleDetailBindable;
import epic.mychart.android.library.customadapters.StickyHeaderSectionAdapter.StickyHeaderBaseAdapter;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.shared.Views.SectionHeaderView;

import java.util.ArrayList;

public class AppointmentListAdapter extends StickyHeaderBaseAdapter {
    public AppointmentListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    @NonNull
    public View createHeaderView(@NonNull Context context) {
        return new SectionHeaderView(context);
    }

    @Override
    public void bindHeader(int headerType, @NonNull View headerView) {
        // The header type is ignored. Only a SectionHeaderView is told to show organization info,
        // and any other view is left as it is.
        if (headerView instanceof SectionHeaderView) {
            ((SectionHeaderView) headerView).showOrganizationInfo();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        // An integer with no matching type gives null. A blank View is used so RecyclerView still
        // gets a holder instead of failing.
        AppointmentListItemType listItemType = AppointmentListItemType.get(itemType);
        if (listItemType == null) {
            return new ItemViewHolder(new View(parent.getContext()));
        }
        Class<?> viewClass = listItemType.getViewClass();

        try {
            Context context = parent.getContext();
            // The view class needs a constructor taking a single Context. A missing or
            // inaccessible constructor, an abstract class, or a class that is not a View all
            // throw, and the catch below handles them.
            View view = (View) viewClass.getDeclaredConstructor(Context.class).newInstance(context);
            // Views built directly have no layout params from a parent, so each row is set to fill
            // the width and wrap its content height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(view);
        } catch (Exception ex) {
            // Any reflection failure gives the same blank View as an unknown type, so the row
            // renders empty instead of crashing the list.
            return new ItemViewHolder(new View(parent.getContext()));
        }
    }

    /**
     * Plain holder with no extra state; sections bind through its itemView.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class AppointmentListSection extends ObservableSection<AppointmentBannerListener> {
        @Nullable
        protected AppointmentListViewModel viewModel;

        public AppointmentListSection() {
            this(new PEListObservable<>(new ArrayList<>()));
        }

        public AppointmentListSection(@NonNull PEListObservable<AppointmentBannerListener> items) {
            super(items);
        }

        /**
         * Must be called before the section is shown. It stores the view model, takes its
         * observable item list as this section's rows, and observes sectionHeader so every change
         * triggers refreshHeader.
         */
        public void attachTo(@NonNull AppointmentListViewModel viewModel) {
            this.viewModel = viewModel;
            bindItems(viewModel.items);
            viewModel.sectionHeader.bind(this, new ChangeObserver<AppointmentListSection, SectionHeaderViewModel>() {
                @Override
                public void onChange(@NonNull AppointmentListSection observer, @Nullable SectionHeaderViewModel oldValue, @Nullable SectionHeaderViewModel newValue) {
                    observer.refreshHeader();
                }
            });
        }

        public @Override
        int getItemType(int sectionIndex, @NonNull AppointmentBannerListener listItem) {
            // An item view model with no mapped type throws an Error rather than an Exception, so
            // a catch of Exception in callers will not stop it.
            AppointmentListItemType type = AppointmentListItemType.typeForItemViewModel(listItem);
            if (type == null) {
                throw new Error("Unexpected AppointmentListItemViewModel type in getRowViewType in AppointmentListAdapterSection");
            }
            return type.intValue();
        }

        @Override
        public void bindItem(@NonNull RecyclerView.ViewHolder viewHolder,
                             int sectionIndex,
                             AppointmentBannerListener listItem) {
            View view = viewHolder.itemView;
            // Only SimpleDetailBindable views are bound. The blank fallback Views from
            // onCreateViewHolder are skipped silently.
            if (view instanceof SimpleDetailBindable) {
                ((SimpleDetailBindable) view)
                        .setViewModel(listItem);
            }
        }

        public @Override
        int getHeaderType() {
            return AppointmentListItemType.SECTION_HEADER.intValue();
        }

        @Override
        public void onBindHeader(@NonNull RecyclerView.ViewHolder viewHolder) {
            View view = viewHolder.itemView;
            if (!(view instanceof SectionHeaderView)) {
                return;
            }
            bindHeaderView((SectionHeaderView) view);
        }

        @Override
        public void onBindHeaderView(View view) {
            if (!(view instanceof SectionHeaderView)) {
                return;
            }
            bindHeaderView((SectionHeaderView) view);
        }

        private void bindHeaderView(SectionHeaderView headerView) {
            if (viewModel == null) {
                return;
            }
            // The observable's value has to be cast to SectionHeaderViewModel. A null value leaves
            // the header view unchanged.
            SectionHeaderViewModel headerViewModel = (SectionHeaderViewModel) viewModel.sectionHeader.getValue();
            if (headerViewModel == null) {
                return;
            }
            headerView.setViewModel(headerViewModel);
        }

        @Override
        public boolean hasHeader() {
            if (viewModel == null) {
                return false;
            } else {
                // A header shows only when the view model has items and also has a selection. If
                // either is false the section has no header.
                return viewModel.hasItems() && viewModel.hasSelection();
            }
        }
    }

    public static class RefreshingAppointmentSection extends AppointmentListSection {

        @Override
        public void bindItem(@NonNull RecyclerView.ViewHolder viewHolder, int sectionIndex, @NonNull final AppointmentBannerListener listItem) {
            super.bindItem(viewHolder, sectionIndex, listItem);
            // Example: rows [appointment, empty state] bind the empty state at index 1, which
            // calls notifyRefresh. A section whose only row is the empty state at index 0 does not
            // refresh.
            if (listItem instanceof EmptyStateItem) {
                // Refresh only when the empty state is not in the first position
                if (sectionIndex != 0) {
                    // Only a PastAppointmentsViewModel is asked to refresh; other view models are
                    // ignored.
                    if (viewModel instanceof PastAppointmentsViewModel) {
                        ((PastAppointmentsViewModel) viewModel).notifyRefresh();
                    }
                }
            }
        }
    }

    public static class FooterSpacerSection extends ObservableSection<AppointmentBannerListener> {
        @NonNull
        private final OfferCountViewModel spacerViewModel = new OfferCountViewModel(0);

        public FooterSpacerSection(int height) {
            super(new PEListObservable<>(new ArrayList<>()));
            spacerViewModel.offerCount.setValue(height);
            // The anonymous list holds only spacerViewModel, so this section always has exactly
            // one row.
            bindItems(new PEListObservable<AppointmentBannerListener>(new ArrayList<AppointmentBannerListener>(){
                {
                    add(spacerViewModel);
                }
            }));
        }

        public @Override
        int getItemType(int sectionIndex, @NonNull AppointmentBannerListener listItem) {
            // Every row in this section is the footer spacer, whatever the item is.
            return AppointmentListItemType.FOOTER_SPACER.intValue();
        }

        @Override
        public void bindItem(@NonNull RecyclerView.ViewHolder viewHolder,
                             int sectionIndex,
                             AppointmentBannerListener listItem) {
            View view = viewHolder.itemView;
            if (view instanceof SimpleDetailBindable) {
                ((SimpleDetailBindable) view)
                        .setViewModel(listItem);
            }
        }

        @Override
        public boolean hasHeader() {
            return false;
        }

        /**
         * Set the height of the footer spacer in the viewmodel
         * @param height the footer height
         */
        public void setSpacerType(int height) {
            spacerViewModel.offerCount.setValue(height);
        }
    }
}
