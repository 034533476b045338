/*
 * Shows the "get ready" section of an appointment: a section header followed by a list of item
 * views, each wrapped with a thin separator beneath it. setViewModel binds the header to the
 * model's view state and keeps the container's children in step with the model's observable item
 * list. Item views are built by reflection from each entry's item type. The container always holds
 * one child per list entry, hidden or not, so list indices can be used directly as child indices.
 */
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
import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.GetReadyItemType;
import epic.mychart.android.library.appointments.ViewModels.GetReadyViewModel;
import epic.mychart.android.library.shared.ViewModels.SectionHeaderViewModel;
import epic.mychart.android.library.shared.Views.SectionHeaderView;

import java.util.List;

public class GetReadySectionView extends LinearLayout implements AppointmentInfoBindable {

    /**
     * Represents a view that is followed by a thin separator. The view
     * will be added above the separator.
     */
    public static class SeparatedItemView extends LinearLayout {
        /**
         * Kept as a field but only added to the layout below the item view.
         */
        private View separator;

        public SeparatedItemView(@NonNull Context context, @NonNull ExtraDetailBindable view) {
            super(context);
            setOrientation(VERTICAL);
            // A bindable that is not a View is replaced by an empty View, so nothing shows for it,
            // though callers still pass it the model.
            View dataView = view instanceof View ? (View)view : new View(context);

            separator = View.inflate(context, R.layout.wp_thin_separator, null);

            addView(dataView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The separator height comes from a dimension, rounded to whole pixels.
            addView(separator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(getResources().getDimension(R.dimen.wp_separator_height))));
        }
    }

    private SectionHeaderView headerView;
    private LinearLayout detailContainer;

    @Keep
    public GetReadySectionView(Context context) {
        super(context);
        initViews();
    }

    public GetReadySectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GetReadySectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with this view as root, so the layout's children attach directly here and
        // findViewById can search this view.
        inflate(getContext(), R.layout.wp_get_ready_section_view, this);

        headerView = findViewById(R.id.wp_section_header_view);
        detailContainer = findViewById(R.id.wp_detail_view_container);
    }

    /**
     * Creates a view representative of the given GetReadyItemType
     * @param itemType the type of item to create a view for
     * @return The view for the get ready item
     */
    private ExtraDetailBindable createItemView(@NonNull GetReadyItemType itemType) {
        // The item type picks the view class; a new view is created for each entry on every
        // insert, replace or full change.
        Class<? extends ExtraDetailBindable> viewClass = itemType.getItemViewClass();

        try {
            // Needs a constructor taking only a Context that reflection can call.
            return viewClass.getDeclaredConstructor(Context.class).newInstance(getContext());
        }
        catch (Exception ex) {
            // Any failure, such as no such constructor or an exception inside it, becomes an Error
            // that stops the app; the original exception is not attached.
            throw new Error("GetReadySectionView - classes that implement IGetReadyItemView must extend from View and they must include the constructor that accepts a single Context parameter. This is needed for abstract instantiation via reflection.");
        }
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        if (!(viewModel instanceof GetReadyViewModel)) {
            return;
        }

        final GetReadyViewModel getReadyViewModel = (GetReadyViewModel)viewModel;
        // Drops bindings from any earlier model before binding the new one, so two models never
        // update the same container.
        BindingRegistry.removeBindingsFromObserver(this);

        getReadyViewModel.viewState.bindAndFire(this, new ChangeObserver<GetReadySectionView, SectionHeaderViewModel>() {
            @Override
            public void onChange(@NonNull GetReadySectionView observer, @Nullable SectionHeaderViewModel oldValue, @Nullable SectionHeaderViewModel newValue) {
                // A null header model hides the header instead of binding it.
                if (newValue == null) {
                    headerView.setVisibility(GONE);
                }
                else {
                    headerView.setVisibility(VISIBLE);
                    headerView.setViewModel(newValue);
                }
            }
        });

        getReadyViewModel.itemsManager.items.bindAndFire(this, new ListObserver<GetReadySectionView, GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry>() {
            @Override
            public void onInsert(@NonNull GetReadySectionView observer, @NonNull List<GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry> oldObservableList, @NonNull List<GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry> newObservableList, @NonNull IntRange2 affectedItems) {
                // New entries are created in ascending order at their own list index; for example,
                // inserting range [2,4) into three children places the new views at 2 and 3 and
                // moves the old child 2 to index 4.
                for (int i = affectedItems.getLowerBound(); i < affectedItems.getUpperBoundExclusive(); i++) {
                    final GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry entry = newObservableList.get(i);
                    final ExtraDetailBindable view = createItemView(entry.itemType);
                    SeparatedItemView separatedView = new SeparatedItemView(observer.getContext(), view);

                    ActionStateHandler itemViewModel = entry.viewModel;
                    if (itemViewModel == null) {
                        // A null item model still gets a hidden child so child indices keep
                        // matching list indices.
                        separatedView.setVisibility(GONE);
                    }
                    else {
                        view.setViewModel(itemViewModel);
                    }

                    detailContainer.addView(separatedView, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

            @Override
            public void onDelete(@NonNull GetReadySectionView observer, @NonNull List<GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry> oldObservableList, @NonNull List<GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry> newObservableList, @NonNull IntRange2 affectedItems) {
                // Removed from the highest index down so earlier removals do not shift the ones
                // still to go; range [1,3) removes child 2, then child 1.
                for (int i = (affectedItems.getUpperBoundExclusive()-1); i >= affectedItems.getLowerBound(); i--) {
                    detailContainer.removeViewAt(i);
                }
            }

            @Override
            public void onReplace(@NonNull GetReadySectionView observer, @NonNull List<GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry> oldObservableList, @NonNull List<GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry> newObservableList, @NonNull IntRange2 affectedOldItems, @NonNull IntRange2 affectedNewItems) {
                //Remove the affectedOldItems first
                for (int i = (affectedOldItems.getUpperBoundExclusive()-1); i >= affectedOldItems.getLowerBound(); i--) {
                    // The old range is removed in full, highest first, before any new view is
                    // inserted at the same indices.
                    detailContainer.removeViewAt(i);
                }
                // The new range is then built from the new list exactly as an insert would be.
                for (int i = affectedNewItems.getLowerBound(); i < affectedNewItems.getUpperBoundExclusive(); i++) {
                    final GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry entry = newObservableList.get(i);
                    final ExtraDetailBindable view = createItemView(entry.itemType);
                    SeparatedItemView separatedView = new SeparatedItemView(observer.getContext(), view);

                    ActionStateHandler itemViewModel = entry.viewModel;
                    if (itemViewModel == null) {
                        separatedView.setVisibility(GONE);
                    }
                    else {
                        view.setViewModel(itemViewModel);
                    }

                    detailContainer.addView(separatedView, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

            @Override
            public void onChange(@NonNull GetReadySectionView observer, @Nullable List<GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry> oldObservableList, @NonNull List<GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry> newObservableList) {
                // A full change discards every child and rebuilds the whole list in order,
                // appending each view.
                detailContainer.removeAllViews();

                for (GetReadyViewModel.GetReadyItemsManager.GetReadyItemEntry item : newObservableList) {
                    final ExtraDetailBindable view = createItemView(item.itemType);
                    SeparatedItemView separatedView = new SeparatedItemView(observer.getContext(), view);

                    ActionStateHandler itemViewModel = item.viewModel;
                    if (itemViewModel == null) {
                        separatedView.setVisibility(GONE);
                    }
                    else {
                        view.setViewModel(itemViewModel);
                    }

                    detailContainer.addView(separatedView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        });
    }
}
