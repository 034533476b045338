/*
 * Shows the header text of one navigation direction in the layout's single text view. Setting the
 * model marks a dirty bit and requests a rebind. executeBindings then reads the model's header
 * text resource and hands it to a spannable-text adapter. Neither view has an id, so mapBindings
 * collects both by position.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel;

public class WayfindingDirectionBindingImpl extends WayfindingDirectionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 tracks the model and 0x2 a full rebind; the initial -1L is replaced by 0x2 in the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Both views are held here because the parent declares no view fields.
     */
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public WayfindingDirectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the header TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WayfindingDirectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either bit satisfies mask 0x3 in executeBindings, so a full rebind and a model
                // change do the same work.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false; a wrong type for this id fails the cast with
        // ClassCastException.
        if (org.kp.m.locator.BR.navigationDirectionModel == variableId) {
            setNavigationDirectionModel((NavigationDirectionUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationDirectionModel(@Nullable NavigationDirectionUIModel NavigationDirectionModel) {
        // The model is stored before bit 0x1 is set, so the pass that sees the bit reads the new
        // model.
        this.mNavigationDirectionModel = NavigationDirectionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.locator.BR.navigationDirectionModel);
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
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        org.kp.m.core.textresource.TextResource navigationDirectionModelHeaderTextResource = null;
        org.kp.m.wayfinding.viewmodel.NavigationDirectionUIModel navigationDirectionModel = mNavigationDirectionModel;

        // Example: after a new model the flags are 0x1, and 0x1 & 0x3 is nonzero, so the header
        // resource is read. A null model leaves the resource null, and null is passed to the
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {

                if (navigationDirectionModel != null) {
                    // read navigationDirectionModel.headerTextResource
                    navigationDirectionModelHeaderTextResource = navigationDirectionModel.getHeaderTextResource();
                }
        }
        // This branch is the whole visible effect of a pass, since the layout has no listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            org.kp.m.core.textresource.TextResourceBindingsKt.setSpannableTextResource(this.mboundView1, navigationDirectionModelHeaderTextResource);
        }
    }
    /* flag mapping
        flag 0 (0x1L): navigationDirectionModel
        flag 1 (0x2L): null
    flag mapping end*/
}
