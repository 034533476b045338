/*
 * Binds one app-flow list row. It keeps an AppFlowItemState and an AppFlowViewModel, shows the
 * item's log name in the description text and a fixed string in the name text, and sends taps on
 * the icon to the view model. setItem and setViewModel set dirty bits and request a rebind.
 * executeBindings reads and clears those bits and updates only the views whose inputs changed. The
 * click listener is built once in the constructor and calls _internalCallbackOnClick, which reads
 * the current item and view model at the moment of the tap.
 */
package org.kp.m.devtools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.devtools.BR;
import org.kp.m.devtools.R;

public class AppFlowItemBindingImpl extends ItemAppFlowBinding implements org.kp.m.devtools.generated.callback.CallbackClickListener.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public long dirtyFlags = -1L;
    public AppFlowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, then the name text, icon and description at 1 to 3. All are
        // found by tag, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppFlowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Neither variable is observable here, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.appIcon.setTag(null);
        this.nameTextview.setTag(null);
        this.descriptionTextview.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the one-time bindings. It makes executeBindings attach the click
                // listener and set the fixed name text, which no setter triggers later.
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
        boolean variableSet = true;
        // Both variables of the layout are accepted. Any other id returns false.
        if (BR.item == variableId) {
            setItem((org.kp.m.devtools.appflow.viewmodel.AppFlowItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.devtools.appflow.viewmodel.AppFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.kp.m.devtools.appflow.viewmodel.AppFlowItemState Item) {
        this.item = Item;
        synchronized(this) {
            // 0x1 marks the item, so the next pass refreshes only the description.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.devtools.appflow.viewmodel.AppFlowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model, which executeBindings never reads. A click uses the new
            // value when it fires.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.devtools.appflow.viewmodel.AppFlowItemState item = this.item;
        java.lang.String itemLogName = null;

        // 0x5 is the item bit plus the initial bit. For example, after only setViewModel (0x2),
        // this block is skipped and itemLogName stays null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.logName
                itemLogName = item.getLogName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.appIcon.setOnClickListener(mCallback1);
            // The name text is a fixed resource string, not item data, so it is set only on the
            // initial pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextview, nameTextview.getResources().getString(R.string.flow_date));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null item, or one with a null log name, leaves the description empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextview, itemLogName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        org.kp.m.devtools.appflow.viewmodel.AppFlowItemState item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // viewModel.handleShareIconClick(item.appFlowInfo.name)
        org.kp.m.devtools.appflow.viewmodel.AppFlowViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checks each link in turn: viewModel, then item, then item.appFlowInfo. A tap while any
        // of them is null does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                org.kp.m.devtools.appflow.model.AppFlowInfo itemAppFlowInfo = item.getAppFlowInfo();
                if (itemAppFlowInfo != null) {

                    // Passes the name of the flow info, which is read through a different getter
                    // from the log name shown in the row.
                    viewModel.handleShareIconClick(itemAppFlowInfo.getName());
                }
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
