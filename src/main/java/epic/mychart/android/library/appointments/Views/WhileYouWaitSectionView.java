package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.mvvmObserver.ListObserver;
import com.brivitra.patientengagement.core.model.IntRange2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.WhileYouWaitItemType;
import epic.mychart.android.library.appointments.ViewModels.WhileYouWaitViewModel;
import epic.mychart.android.library.appointments.ViewModels.WhileYouWaitViewModel.WhileYouWaitItemsManager.WhileYouWaitItemEntry;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.shared.Views.SectionHeaderView;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Represents a section in the appt. details page containing options for things a user can do while they wait for their appt.
 */
public class WhileYouWaitSectionView extends LinearLayout implements AppointmentInfoBindable {

    private SectionHeaderView headerView;
    private LinearLayout itemsContainer;

    @Keep
    public WhileYouWaitSectionView(Context context) {
        super(context);
        initViews();
    }

    public WhileYouWaitSectionView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public WhileYouWaitSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        inflate(getContext(), R.layout.wp_while_you_wait_section_view, this);
        headerView = (SectionHeaderView)findViewById(R.id.wp_section_header_view);
        itemsContainer = (LinearLayout)findViewById(R.id.wp_detail_view_container);
    }

    /**
     * Returns an instance of the item view class registered for a given item type.
     * @param itemType The {@link WhileYouWaitItemType} for which we want to construct a view.
     * @return A view implementing the item type.
     */
    private OptionDetailBindable instantiateItemView(@NonNull WhileYouWaitItemType itemType){
        // Each item type names its own view class; that class must declare a constructor taking a
        // single Context.
        Class<? extends OptionDetailBindable> viewClass = itemType.getItemViewClass();
        try {
            // Get the constructor which takes a single Context argument.
            Constructor<? extends OptionDetailBindable> con = viewClass.getDeclaredConstructor(Context.class);
            // Items are built with this section's context.
            return con.newInstance(getContext());
        }
        catch (Exception e){
            // Any failure here, whether a missing constructor or an exception thrown inside it,
            // becomes an Error with this message.
            String error = "WhileYouWaitSectionView - " +
                    "classes that implement IWhileYouWaitItemView must extend from View and they must " +
                    "include the constructor that accepts a single Context parameter. This is needed " +
                    "for abstract instantiation via reflection.";
            throw new Error(error);
        }
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        if(!(viewModel instanceof WhileYouWaitViewModel)){
            return;
        }
        final WhileYouWaitViewModel vm = (WhileYouWaitViewModel)viewModel;

        // This drops every binding held by this view, so rebinding to a new view model stops the
        // old observables from updating the header and items.
        BindingRegistry.removeBindingsFromObserver(this);

        vm.headerObservable.bindAndFire(this, new ChangeObserver() {
            void setHeader(@NonNull WhileYouWaitSectionView observer,
                           @Nullable SectionHeaderViewModel oldValue, @Nullable SectionHeaderViewModel newValue) {
                // A null header hides the header view; a later non-null value shows it again.
                if (newValue == null) {
                    headerView.setVisibility(GONE);
                } else {
                    headerView.setVisibility(VISIBLE);
                    headerView.setViewModel(newValue);
                }
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable Object oldValue, @Nullable Object newValue) {
                setHeader((WhileYouWaitSectionView) observer, (SectionHeaderViewModel) oldValue,
                        (SectionHeaderViewModel) newValue);
            }
        });

        // Container children match list entries one to one, by index, including entries without a
        // view model. The index-based remove and insert handlers below depend on this.
        vm.whileYouWaitItems.items.bindAndFire(this, new ListObserver() {
            void rebuildItems(@NonNull WhileYouWaitSectionView observer,
                              @Nullable List<WhileYouWaitItemEntry> oldValue, @NonNull List<WhileYouWaitItemEntry> newValue) {
                // A full change discards all rows and rebuilds one row per entry.
                itemsContainer.removeAllViews();
                for (WhileYouWaitItemEntry itemEntry : newValue) {
                    OptionDetailBindable itemView = instantiateItemView(itemEntry.itemType);
                    // We're gonna create a custom LinearLayout view that wraps the instantiated view item
                    // in order to append a separator onto it.
                    View customView = new ItemWithSeparatorView(getContext(), itemView);

                    // Only bind if we have a view model
                    if (itemEntry.viewModel == null) {
                        // A row without a view model is kept but hidden, so container indexes
                        // still line up with list indexes.
                        customView.setVisibility(GONE);
                    } else {
                        itemView.setViewModel(itemEntry.viewModel);
                    }

                    itemsContainer.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

            void removeItems(@NonNull WhileYouWaitSectionView observer,
                             @NonNull List<WhileYouWaitItemEntry> oldValue, @NonNull List<WhileYouWaitItemEntry> newValue, @NonNull IntRange2 bounds) {
                // Remove the removed items from the view
                for (int i = bounds.getUpperBoundExclusive() - 1; i >= bounds.getLowerBound(); --i) {
                    itemsContainer.removeViewAt(i);
                }
            }

            void replaceItems(@NonNull WhileYouWaitSectionView observer,
                              @NonNull List<WhileYouWaitItemEntry> oldValue, @NonNull List<WhileYouWaitItemEntry> newValue, @NonNull IntRange2 removedBounds, @NonNull IntRange2 addedBounds) {
                // Remove the removed items from the view
                for (int i = removedBounds.getUpperBoundExclusive() - 1; i >= removedBounds.getLowerBound(); --i) {
                    itemsContainer.removeViewAt(i);
                }

                // Add the newly added items
                for (int i = addedBounds.getLowerBound(); i < addedBounds.getUpperBoundExclusive(); ++i) {
                    WhileYouWaitItemEntry itemEntry = newValue.get(i);
                    OptionDetailBindable itemView = instantiateItemView(itemEntry.itemType);
                    // We're gonna create a custom LinearLayout view that wraps the instantiated view item
                    // in order to append a separator onto it.
                    View customView = new ItemWithSeparatorView(getContext(), itemView);

                    // Only bind if we have a view model
                    if (itemEntry.viewModel == null) {
                        customView.setVisibility(GONE);
                    } else {
                        itemView.setViewModel(itemEntry.viewModel);
                    }

                    // Hidden rows are inserted as well, so the index alignment with newValue
                    // holds.
                    itemsContainer.addView(customView, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

            void insertItems(@NonNull WhileYouWaitSectionView observer,
                             @NonNull List<WhileYouWaitItemEntry> oldValue, @NonNull List<WhileYouWaitItemEntry> newValue, @NonNull IntRange2 bounds) {
                // Add the new items
                for (int i = bounds.getLowerBound(); i < bounds.getUpperBoundExclusive(); ++i) {
                    WhileYouWaitItemEntry itemEntry = newValue.get(i);
                    OptionDetailBindable itemView = instantiateItemView(itemEntry.itemType);
                    // We're gonna create a custom LinearLayout view that wraps the instantiated view item
                    // in order to append a separator onto it.
                    View customView = new ItemWithSeparatorView(getContext(), itemView);

                    // Only bind if we have a view model
                    if (itemEntry.viewModel == null) {
                        customView.setVisibility(GONE);
                    } else {
                        itemView.setViewModel(itemEntry.viewModel);
                    }

                    itemsContainer.addView(customView, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

            @Override
            public void onChange(@NonNull Object observer, @Nullable List oldValue, @NonNull List newValue) {
                // The observer casts in these callbacks hold because this section is the
                // registered observer.
                rebuildItems((WhileYouWaitSectionView) observer, oldValue, newValue);
            }

            @Override
            public void onDelete(@NonNull Object observer, @NonNull List oldValue, @NonNull List newValue,
                                 @NonNull IntRange2 bounds) {
                removeItems((WhileYouWaitSectionView) observer, oldValue, newValue, bounds);
            }

            @Override
            public void onInsert(@NonNull Object observer, @NonNull List oldValue, @NonNull List newValue,
                                 @NonNull IntRange2 bounds) {
                insertItems((WhileYouWaitSectionView) observer, oldValue, newValue, bounds);
            }

            @Override
            public void onReplace(@NonNull Object observer, @NonNull List oldValue, @NonNull List newValue,
                                  @NonNull IntRange2 removedBounds, @NonNull IntRange2 addedBounds) {
                replaceItems((WhileYouWaitSectionView) observer, oldValue, newValue, removedBounds, addedBounds);
            }
        });
    }

    /**
     * Custom view class that appends a separator onto a given view.
     */
    public static class ItemWithSeparatorView extends LinearLayout {

        private View separator;

        /**
         * Constructor. Creates the view.
         * @param context A context for inflating.
         * @param view The view onto which we'll be appending a separator.
         */
        public ItemWithSeparatorView(@NonNull Context context, @NonNull OptionDetailBindable view){
            super(context);

            setOrientation(VERTICAL);

            // Use the given item if it is a view; otherwise use an empty placeholder view.
            View optionView;
            // An OptionDetailBindable that is not a View still gets a blank row, so the separator
            // and index alignment are kept.
            if(view instanceof View)
                optionView = (View)view;
            else
                optionView = new View(context);

            // The separator is inflated without a parent, so its size comes only from the
            // LayoutParams given to addView.
            separator = inflate(context, R.layout.wp_thin_separator, null);

            addView(optionView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(separator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    Math.round(this.getResources().getDimension(R.dimen.wp_separator_height))));
        }
    }
}
