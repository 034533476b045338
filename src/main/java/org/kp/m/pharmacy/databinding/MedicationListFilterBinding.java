/*
 * Binds the medication list's quick-filter bar to a QuickFilterItemState and routes taps on its
 * four controls to a MedicationListViewModel. Setters record which variable changed in dirtyFlags
 * and request a rebind. executeBindings then reads every item state property in one pass and
 * pushes texts, accessibility descriptions, selection and visibility to the views. The four click
 * listeners share one handler and are told apart by the id each was created with. The handler
 * reads viewModel at click time, so replacing the view model needs no view update.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.QuickFilterItemState;

public class MedicationListFilterBinding extends QuickFilterBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier has an id but no binding expression, so it is found through this table and
        // lands in slot 6.
        sViewsWithIds.put(R.id.barrier, 6);
    }

    public final ConstraintLayout constraintLayout;
    public final View.OnClickListener availableToFillClickListener;
    public final View.OnClickListener filterClickListener;
    public final View.OnClickListener viewAllClickListener;
    public final View.OnClickListener sortClickListener;
    /**
     * Bit 0x1 is itemState, 0x2 is viewModel and 0x4 is a full invalidation; the constructor's
     * invalidateAll sets the value to 0x4.
     */
    public long dirtyFlags = -1;

    public MedicationListFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout at 0, the bound views at 1 to 5 and the barrier at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MedicationListFilterBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (AppCompatButton) objects[3]
                , (Barrier) objects[6]
                , (AppCompatTextView) objects[1]
                , (AppCompatTextView) objects[2]
                , (Space) objects[5]
                , (AppCompatTextView) objects[4]
        );
        this.availableToFillText.setTag(null);
        filterText.setTag(null);

        constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);

        sortText.setTag(null);
        this.spacer.setTag(null);
        viewAllButton.setTag(null);
        setRootTag(root);
        // listeners
        availableToFillClickListener = new ClickCallback(this, 3);
        filterClickListener = new ClickCallback(this, 1);
        viewAllClickListener = new ClickCallback(this, 4);
        sortClickListener = new ClickCallback(this, 2);

        // Ensures the first bind attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows this layout does not declare that
        // variable.
        if (BR.itemState == variableId) {
            setItemState((QuickFilterItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MedicationListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable QuickFilterItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MedicationListViewModel viewModel) {
        // Bit 0x2 lies outside both masks used in executeBindings, so this changes only which view
        // model receives clicks.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock so setter calls made during the bind
            // are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuickFilterItemState itemState = this.itemState;

        String itemStateSortAda = null;
        boolean itemStateShowAvailableToFillButton = false;


        String itemStateViewAllText = null;
        // Held as a Boolean, unlike the other flags, so it can be null and must go through
        // safeUnbox before use.
        Boolean itemStateShowViewAllButton = null;
        String itemStateFilterAda = null;
        String itemStateAvailableToFillAda = null;
        boolean itemStateShowOnlyAvailableToFill = false;
        String itemStateFilterText = null;
        String itemStateAvailableToFillText = null;
        boolean itemStateShowViewAllButtonSafeUnbox = false;
        String itemStateViewAllAda = null;
        String itemStateSortText = null;

        // Mask 0x5 is an item state change or a full invalidation; a viewModel-only change (0x2)
        // skips the whole refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item state every string stays null and every flag stays false, and those
            // values are still pushed to the views below.
            if (itemState != null) {
                // read itemState.sortAda
                itemStateSortAda = itemState.getSortAda();
                // read itemState.showAvailableToFillButton
                itemStateShowAvailableToFillButton = itemState.getShowAvailableToFillButton();
                // read itemState.viewAllText
                itemStateViewAllText = itemState.getViewAllText();
                // read itemState.showViewAllButton
                itemStateShowViewAllButton = itemState.getShowViewAllButton();
                // read itemState.filterAda
                itemStateFilterAda = itemState.getFilterAda();
                // read itemState.availableToFillAda
                itemStateAvailableToFillAda = itemState.getAvailableToFillAda();
                // read itemState.filterText
                itemStateFilterText = itemState.getFilterText();
                // read itemState.viewAllAda
                itemStateViewAllAda = itemState.getViewAllAda();
                // read itemState.showOnlyAvailableToFill
                itemStateShowOnlyAvailableToFill = itemState.getShowOnlyAvailableToFill();
                // read itemState.sortText
                itemStateSortText = itemState.getSortText();
                // read itemState.availableToFillText
                itemStateAvailableToFillText = itemState.getAvailableToFillText();
            }


            // read safeUnbox(itemState.showViewAllButton)
            itemStateShowViewAllButtonSafeUnbox = ViewDataBinding.safeUnbox(itemStateShowViewAllButton);
        }
        // Only a full invalidation attaches the listeners again, because they are final and never
        // replaced.
        if ((dirtyFlags & 0x4L) != 0) {

            this.availableToFillText.setOnClickListener(this.availableToFillClickListener);
            this.filterText.setOnClickListener(this.filterClickListener);
            this.sortText.setOnClickListener(this.sortClickListener);
            this.viewAllButton.setOnClickListener(this.viewAllClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The available-to-fill control shows the selected state exactly when
            // showOnlyAvailableToFill is true.
            this.availableToFillText.setSelected(itemStateShowOnlyAvailableToFill);

            PharmacyBindingAdapters.adaOrContentUnavailable(this.availableToFillText, itemStateAvailableToFillAda);
            ViewBindingsKt.setVisibleOrGone(this.availableToFillText, itemStateShowAvailableToFillButton);
            PharmacyBindingAdapters.textOrContentUnavailable(this.availableToFillText, itemStateAvailableToFillText);

            TextViewBindingAdapter.setText(this.filterText, itemStateFilterText);
            TextViewBindingAdapter.setText(this.sortText, itemStateSortText);
            // The spacer follows the same showAvailableToFillButton flag as the button, so the two
            // always toggle together.
            ViewBindingsKt.setVisibleOrGone(this.spacer, itemStateShowAvailableToFillButton);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.viewAllButton, itemStateViewAllAda);
            PharmacyBindingAdapters.textOrContentUnavailable(this.viewAllButton, itemStateViewAllText);
            // safeUnbox turns a null Boolean into false; for example, an item state whose
            // showViewAllButton is null gives the view-all button false here.
            ViewBindingsKt.setVisibleOrGone(this.viewAllButton, itemStateShowViewAllButtonSafeUnbox);


            // The filter and sort controls get their text and their content description from
            // separate properties, so the spoken label can differ from the shown one.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.filterText.setContentDescription(itemStateFilterAda);
                this.sortText.setContentDescription(itemStateSortAda);
            }
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        MedicationListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, taps on any of the four controls do nothing.
        if (viewModelJavaLangObjectNull) {
            // An id outside 1 to 4 matches no case and is ignored.
            switch (sourceId) {
                case 1: {
                    viewModel.openFilterMedList();
                    break;
                }
                case 2: {
                    viewModel.onSortClicked();
                    break;
                }
                case 3: {
                    viewModel.onAvailableToFillClicked();
                    break;
                }
                case 4: {
                    viewModel.onViewAllClicked();
                    break;
                }
            }
        }
    }

}
