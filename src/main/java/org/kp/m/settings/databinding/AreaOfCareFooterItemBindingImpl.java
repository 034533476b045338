/*
 * Implements the area-of-care footer binding with a bit mask that records which inputs changed. On
 * each binding pass it gives the footer item state's blocked-region list to the first text view
 * and wires the second text view's click to the view model. Each setter records a bit and requests
 * a rebind; executeBindings takes and clears the mask under the object's lock and updates only the
 * blocks whose bits are set. The click handler reads the view model at click time, so replacing
 * the view model takes effect without touching the listener.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class AreaOfCareFooterItemBindingImpl extends AreaOfCareFooterItemBinding  implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler{

    /**
     * Both are null: nothing is included and no view is looked up by id alone.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to exactly 0x4, the
     * full-bind bit.
     */
    public long mDirtyFlags = -1L;
    public AreaOfCareFooterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 view slots: the root ConstraintLayout at 0, blockedRegionsView at 1, websiteLinkView
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AreaOfCareFooterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings read to put these views into the bindings array.
        this.blockedRegionsView.setTag(null);
        this.websiteLinkView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
        // Schedules the first pass, and that pass is what attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x5 and the 0x4 checks in
                // executeBindings, so everything is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the layout lacks that variable. A value
        // of the wrong type throws ClassCastException at the cast.
        if (org.kp.m.settings.SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.areaofcare.viewmodel.itemstate.FooterItemState) variable);
        }
        else if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.settings.areaofcare.viewmodel.itemstate.FooterItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Bit 0x1 reaches only the blocked-regions block (mask 0x5) and leaves the click
            // listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, because the view model is used only
            // inside the click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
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
            // Copy and clear together under the lock. A setter that runs during the pass then sets
            // a fresh bit that causes another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.settings.areaofcare.viewmodel.itemstate.FooterItemState itemState = this.itemState;
        List blockedRegions = null;


        // 0x5 is the itemState bit 0x1 plus the initial bit 0x4. For example, after setItemState
        // the mask is 0x1 and 0x1 & 0x5 is 1, so this block runs while the 0x4 block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null item state leaves blockedRegions null, and the adapter below still receives
            // that null.
            if (itemState != null) {
                blockedRegions = itemState.getBlockedRegions();
            }
            org.kp.m.settings.contactinfo.view.ContactInfoBindingAdapters.setBlockedRegions(this.blockedRegionsView, blockedRegions);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the first pass or after invalidateAll; the same listener object is
            // reused each time.
            this.websiteLinkView.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel viewModel = this.viewModel;


        // With no view model set, the click is dropped without any effect. sourceId is not checked
        // because this is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.navigateToKPWebsite();
        }
    }



    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/


}
