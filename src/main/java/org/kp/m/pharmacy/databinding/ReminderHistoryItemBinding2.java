/*
 * Binds a reminder history bucket row to a BucketStatusHistoryItemState and a
 * RemindersToTakeHistoryViewModel. The state supplies the schedule name for titleView, the
 * prescription names and their visibility for subtitleView, an int image resource and an
 * accessibility label for actionButton, and the divider's visibility. actionButton's single
 * ClickCallback (id 1) hands the row's current item state to viewModel.updateAction when tapped.
 * Bit 0x1 tracks itemState, 0x2 viewModel and 0x4 a full rebind, and only 0x1 and 0x4 cause view
 * updates.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;

public class ReminderHistoryItemBinding2 extends BucketHistoryItemBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view in the layout is found by its binding tag, so no id map is needed.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout containerLayout;
    // listeners
    public final View.OnClickListener mCallback1;

    /**
     * Pending-change bits, guarded by this: 0x1 for itemState, 0x2 for viewModel and 0x4 for a
     * full rebind.
     */
    public long dirtyFlags = -1L;

    public ReminderHistoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the container at 0, the action image button at 1, two text
        // views at 2 and 3, and the divider at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ReminderHistoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[4]
            );
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.itemState and BR.viewModel are accepted. Any other id returns false, and a value of
        // the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.BucketStatusHistoryItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.BucketStatusHistoryItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel ViewModel) {
        // Marks only 0x2, which neither 0x5 nor 0x4 includes, so no view is touched. The click
        // callback picks up the new view model when it runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.BucketStatusHistoryItemState itemState = this.mItemState;
        java.lang.String itemStateCheckedADA = null;
        java.lang.String itemStateAllPrescriptionNames = null;
        int itemStateTaken = 0;
        java.lang.String itemStateScheduleName = null;
        boolean itemStateIsDividerVisible = false;
        boolean itemStateIsPrescriptionsVisible = false;

        // 0x5 selects an itemState change (0x1) or a full rebind (0x4). With a null state the
        // strings are null, taken is 0, and both visibility flags are false.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemState != null) {
                // read itemState.scheduleName
                itemStateScheduleName = itemState.getScheduleName();
                // read itemState.allPrescriptionNames
                itemStateAllPrescriptionNames = itemState.getAllPrescriptionNames();
                // read itemState.isPrescriptionsVisible
                itemStateIsPrescriptionsVisible = itemState.isPrescriptionsVisible();
                // read itemState.taken
                itemStateTaken = itemState.getTaken();
                // read itemState.checkedADA
                itemStateCheckedADA = itemState.getCheckedADA();
                // read itemState.isDividerVisible
                itemStateIsDividerVisible = itemState.isDividerVisible();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemStateScheduleName);
            ViewBindingsKt.setImageResource(this.actionButton, itemStateTaken);
            TextViewBindingAdapter.setText(this.subtitleView, itemStateAllPrescriptionNames);
            ViewBindingsKt.setVisibleOrGone(this.subtitleView, itemStateIsPrescriptionsVisible);
            ViewBindingsKt.setVisibleOrInvisible(this.dividerView, itemStateIsDividerVisible);
            if(getBuildSdkInt() >= 4) {
                // setContentDescription is available from API level 4, hence the SDK check.
                this.actionButton.setContentDescription(itemStateCheckedADA);
            }
        }
        // The click listener is attached only on a full rebind. Because the callback reads the
        // view model and item state at click time, it never has to be re-attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Any source id reaches updateAction, and only id 1 is ever created. The item state is read at
     * click time and may be null, and a null view model makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel viewModel = this.mViewModel;
        // itemState
        org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.BucketStatusHistoryItemState itemState = this.mItemState;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.updateAction(itemState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
