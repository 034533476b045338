/*
 * Binds one area-of-care region row to a RegionItemState and an AreaOfCareViewModel. Setting the
 * item state marks bit 0x1, setting the view model marks bit 0x2, and invalidateAll sets 0x4.
 * executeBindings reads the item state under mask 0x5 and attaches the row click listener under
 * 0x4. A tap on the root layout arrives in _internalCallbackOnClick, which hands the row's item
 * state and the view model's current view state back to the view model. The view model changes no
 * drawn value; it is used only for clicks.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.R;
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel;
import org.kp.m.settings.areaofcare.viewmodel.itemstate.RegionItemState;

public class AreaOfCareItemBinding extends ItemAreaOfCareRegionBinding implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 10 hold views without binding expressions. The constructor takes slot 0 as
        // the root layout, and slots 1 to 3 as bottomView, regionIcon and regionTextView.
        viewsWithIds.put(R.id.top_dummy_space, 4);
        viewsWithIds.put(R.id.start_guideline, 5);
        viewsWithIds.put(R.id.end_guideline, 6);
        viewsWithIds.put(R.id.padding_start_guideline, 7);
        viewsWithIds.put(R.id.padding_end_guideline, 8);
        viewsWithIds.put(R.id.bottom_dummy_space, 9);
        viewsWithIds.put(R.id.dummy_line_view, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener rootClickListener;

    public AreaOfCareItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, because the highest index in viewsWithIds is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    public AreaOfCareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Space) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Space) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomView.setTag(null);
        this.regionTextView.setTag(null);
        this.regionIcon.setTag(null);

        setRootTag(root);
        // listeners
        rootClickListener = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
        // rootClickListener reports source id 1, and this row has only one listener, so the
        // callback does not check the id. invalidateAll then sets the flags to 4 for the first
        // bind, which attaches that listener and reads the item state, using defaults while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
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
        // Returns false for ids this row does not declare. A wrong object type for itemState or
        // viewModel fails at the cast.
        if (SettingsBR.itemState == variableId) {
            setItemState((RegionItemState) variable);
        }
        else if (SettingsBR.viewModel == variableId) {
            setViewModel((AreaOfCareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable RegionItemState ItemState) {
        // Bit 0x1 lies inside mask 0x5, so a new item state redraws the background, text, content
        // description and icon. It does not reattach the click listener.
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AreaOfCareViewModel viewModel) {
        // Bit 0x2 matches neither 0x5 nor 0x4, so a rebind caused by this alone changes no view.
        // The stored reference is read only when the row is tapped.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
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
            // Takes and clears the flags under the lock, so bits set during this pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int regionItemStateRegionBackground = 0;
        org.kp.m.settings.areaofcare.viewmodel.itemstate.RegionItemState itemState = this.itemState;
        android.graphics.drawable.Drawable boundViewGetContextGetDrawableRegionItemStateRegionBackground = null;
        android.content.Context boundViewGetContext = null;
        int regionItemStateRegionName = 0;
        boolean regionItemStateIsSelected = false;
        android.view.View boundViewGetRoot = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item state, both resource ids stay 0 and isSelected stays false, and
                // those defaults are what the views receive.
                if (itemState != null) {
                    // read itemState.regionBackground
                    regionItemStateRegionBackground = itemState.getRegionBackground();
                    // read itemState.isSelected()
                    regionItemStateIsSelected = itemState.isSelected();
                    // read itemState.regionName
                    regionItemStateRegionName = itemState.getRegionName();
                }


                // read getRoot().getContext()
                boundViewGetRoot = getRoot();
                // The background drawable is resolved against the root view's context, so it
                // follows that context's theme and configuration.
                boundViewGetContext = boundViewGetRoot.getContext();
                // read getRoot().getContext().getDrawable(itemState.regionBackground)
                boundViewGetContextGetDrawableRegionItemStateRegionBackground = androidx.core.content.ContextCompat.getDrawable(boundViewGetContext, regionItemStateRegionBackground);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-refresh bit 0x4 attaches the listener, so it is set after construction
            // or invalidateAll; the listener object itself never changes.
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: flags 0x1 after setItemState give 0x1 & 0x5 = 1. This block then sets
            // bottomView's background, the region name as both text and content description, and
            // the icon visibility from the values read above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomView, boundViewGetContextGetDrawableRegionItemStateRegionBackground);
            org.kp.mobile.core.ViewBindingsKt.setContentDescriptionOrEmpty(this.regionTextView, regionItemStateRegionName);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.regionTextView, Integer.valueOf(regionItemStateRegionName));
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrInvisible(this.regionIcon, regionItemStateIsSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        AreaOfCareViewModel viewModel = this.viewModel;
        // viewModel.getViewState() != null
        boolean viewModelGetViewStateJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState
        RegionItemState itemState = this.itemState;



        // Without a view model, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            androidx.lifecycle.LiveData<org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewState> viewModelGetViewState = viewModel.getViewState();
            org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewState viewModelGetViewStateGetValue = null;
            // A null LiveData also drops the tap. A LiveData that holds no value yet still calls
            // the view model, passing a null view state.
            viewModelGetViewStateJavaLangObjectNull = (viewModelGetViewState) != null;
            if (viewModelGetViewStateJavaLangObjectNull) {


                viewModelGetViewStateGetValue = viewModelGetViewState.getValue();
                // Passes the row's own item state, which is null if none was set, together with
                // the view state current at tap time.
                viewModel.updateViewStateWhenSwitchSucceeds(itemState, viewModelGetViewStateGetValue);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
