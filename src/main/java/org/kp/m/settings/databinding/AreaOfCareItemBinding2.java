/*
 * Binds the add-area-of-care row. It resolves the row's views into the parent's fields, makes the
 * whole root layout clickable and forwards each click to the area-of-care view model. A new view
 * model or a full invalidation sets a dirty bit and schedules a rebind. executeBindings consumes
 * the bits under a lock, and only the initial-pass bit leads to view work. So the listener is
 * attached once, and the click reads whatever view model is current when it fires.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;

@SuppressWarnings("unchecked")
public class AreaOfCareItemBinding2 extends ItemAddAreaOfCareBinding   implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * eight ids fill slots 1 to 8 and mapBindings is asked for 9 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_dummy_space, 1);
        sViewsWithIds.put(R.id.start_guideline, 2);
        sViewsWithIds.put(R.id.end_guideline, 3);
        sViewsWithIds.put(R.id.padding_start_guideline, 4);
        sViewsWithIds.put(R.id.padding_end_guideline, 5);
        sViewsWithIds.put(R.id.region_bg_view, 6);
        sViewsWithIds.put(R.id.region_textview, 7);
        sViewsWithIds.put(R.id.bottom_dummy_space, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final View.OnClickListener addAreaOfCareClickListener;

    public AreaOfCareItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AreaOfCareItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order, so
        // reordering either list would cast the wrong view into a field. localFieldCount is 0
        // because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.Space) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        addAreaOfCareClickListener = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, leaving only bit 0x4. The first
                // executeBindings after construction therefore sees 0x4 and attaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel) variable);
        }
        else if (SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.areaofcare.viewmodel.itemstate.AddAreaOfCareItemState) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than viewModel or itemState, so the caller learns
            // this layout does not use that variable.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable org.kp.m.settings.areaofcare.viewmodel.itemstate.AddAreaOfCareItemState ItemState) {
        // Only stores the state; unlike setViewModel, it sets no dirty bit and requests no rebind.
        this.mItemState = ItemState;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags while holding the lock, so a setter that runs during the
            // view updates marks a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(addAreaOfCareClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time. A click before setViewModel, or after it is set to
        // null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddAreaOfCareClick();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
