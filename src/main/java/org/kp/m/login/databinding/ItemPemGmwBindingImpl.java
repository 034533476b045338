/*
 * Binds one progress card to a GMWItemState and passes taps on its button to a
 * PemDashboardViewModel. Each setter stores a variable, sets its bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock, then pushes the item's
 * values into the button, title and progress bar. Both the item bit and the one-time bit trigger
 * the full view update, but the listener is attached only on the one-time pass. The view model is
 * never drawn; it is read only when a click arrives.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.login.BR;
import org.kp.m.login.R;
import org.kp.m.login.generated.callback.ActivityClickListener;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.GMWItemState;

public class ItemPemGmwBindingImpl extends GmwBinding implements ActivityClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has nothing to expand here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The line view has an id but no binding tag, so mapBindings finds it through this id and
        // puts it in slot 4 of the five-slot array.
        sViewsWithIds.put(R.id.gmw_line_view, 4);
    }
    /**
     * Built once in the constructor, with this binding as the callback and source id 1, and
     * attached during the one-time pass.
     */
    public final View.OnClickListener mCallback;
    // bit 0: gmwItem, bit 1: viewModel, bit 2: one-time bindings
    public long mDirtyFlags = -1L;


    public ItemPemGmwBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 1 the title, 2 the progress bar, 3 the button and 4 the
        // line view; this form only fills the array and delegates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    // connecting xml ids and variables
    public ItemPemGmwBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor's parameters, not the slot order; the line
        // view in slot 4 gets no tag reset and no binding.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[4], (TextView) bindings[1]
                , (ProgressBar) bindings[2]);

        // The tags hold the markers that mapBindings used to find the views; they are cleared once
        // each view is held in a field.
        this.gmwButton.setTag(null);
        this.gmwContainer.setTag(null);
        this.gmwTitle.setTag(null);
        this.gmwProgress.setTag(null);
        setRootTag(root);
        // Listeners to handle callback
        mCallback = new ActivityClickListener(this, 1);
        // Replaces the initial -1 with only the one-time bit and schedules the first
        // executeBindings, so the listener is attached even if no variable is ever set.
        invalidateAll();
    }

    /**
     * The source id and the clicked view are ignored because this layout has one listener. With no
     * view model the tap is dropped, but a null item is still passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Localize variables for thread safety.
        // data item
        GMWItemState dataItem = this.gmwItem;
        // Presenter
        PemDashboardViewModel presenter = this.viewModel;
        // Does presenter exist
        boolean presenterDoesSomething = (presenter != null);
        if (presenterDoesSomething) {
            // Calls presenter method action up to the presenter/viewmodel
            presenter.onDataItemClick(dataItem);

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together under the lock means a bit set by a setter after
        // the swap stays for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // data item
        GMWItemState dataItem = this.gmwItem;
        // These defaults apply when the item is null: no texts, and max and progress of 0.
        int dataItemMaxProgress = 0;
        int dataItemCurrentProgress = 0;
        String dataItemProgressDetail = null;
        String buttonText = null;
        Integer[] progressText = null;
        String buttonContentDescription = null;
        // Mask 5 covers bits 0 and 2. After invalidateAll the flags are 0x4, so both blocks run.
        // After only setGmwItem they are 0x1, so the views update but the listener is not
        // reattached. After only setViewModel they are 0x2, so neither block runs.
        if ((dirtyFlags & 5) != 0) {
            if (dataItem != null) {
                // The given data object
                dataItemMaxProgress = dataItem.getMaxProgress();
                dataItemCurrentProgress = dataItem.getCurrentProgress();
                dataItemProgressDetail = dataItem.getProgressDetail();
                buttonText = dataItem.getButtonText();
                progressText = dataItem.getProgressText();
                buttonContentDescription = dataItem.getButtonContentDescription();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // setContentDescription exists only from API level 4, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // bind content description for accessibility
                gmwButton.setContentDescription(buttonContentDescription);
            }
            TextViewBindingAdapter.setText(this.gmwButton, buttonText);
            // loading and populating progress title
            ViewBindingsKt.setFormattedTextOrEmpty(this.gmwTitle, null, dataItemProgressDetail, null, progressText);
            // loading progress bar with max and value
            this.gmwProgress.setMax(dataItemMaxProgress);
            // Progress is set after max because ProgressBar clamps progress to the current max; in
            // the other order a value above the old max would be cut down.
            this.gmwProgress.setProgress(dataItemCurrentProgress);
        }
        // Only the one-time bit attaches the listener, and the same mCallback instance is reused
        // each time.
        if ((dirtyFlags & 4) != 0) {
            // attach the click callback once
            this.gmwButton.setOnClickListener(this.mCallback);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced; the one-time bit alone
            // still passes the mask-5 check, so the item is rebound anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 1, which executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the value was
     * not applied; a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.gmwItem == variableId) {
            setGmwItem((GMWItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PemDashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGmwItem(@Nullable GMWItemState GmwItem) {
        // The field is stored before the bit is set, so the pass started by requestRebind sees the
        // new item.
        this.gmwItem = GmwItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // triggers data binding framework to run the code with the new changes to update the UI.
        notifyPropertyChanged(BR.gmwItem);
        // request rebinding a variable
        super.requestRebind();
    }

    /**
     * Sets bit 1 and requests a rebind, but executeBindings masks only bits 0 and 2; a new view
     * model takes effect at the next click.
     */
    public void setViewModel(@Nullable PemDashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so there is never a field
     * change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
