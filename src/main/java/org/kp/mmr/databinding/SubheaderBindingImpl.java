/*
 * Binds a PVIProxySubheaderUiModel to the subheader text. Setting the model sets a dirty bit and
 * schedules a rebind. executeBindings reads the model's default text resource and its Aem text and
 * hands both to the shared setTextOrDefault adapter.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.mmr.pastvisitinfo.viewmodel.itemstate.PVIProxySubheaderUiModel;

public class SubheaderBindingImpl extends ProxySubheaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation; all access holds the lock on this.
     */
    public long mDirtyFlags = -1L;

    public SubheaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 root layout, 1 subheader text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SubheaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subheaderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 lies inside the 0x3 mask, so the first pass after construction writes the text.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the subheader model is accepted; any other id returns false.
        if (BR.subheaderModel == variableId) {
            setSubheaderModel((PVIProxySubheaderUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubheaderModel(@Nullable PVIProxySubheaderUiModel SubheaderModel) {
        this.mSubheaderModel = SubheaderModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subheaderModel);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass set a new bit and
            // trigger its own rebind.
            mDirtyFlags = 0;
        }
        int subheaderModelDefaultSubHeaderText = 0;
        java.lang.String subheaderModelAemSubHeaderText = null;
        PVIProxySubheaderUiModel subheaderModel = mSubheaderModel;

        // A null model leaves the default id at 0 and the Aem text null, and the adapter below
        // still receives them. Example: after invalidateAll with no model, 0x2 & 0x3 = 0x2 enters
        // the pass, but the null check skips the reads.
        if ((dirtyFlags & 0x3L) != 0 && subheaderModel != null) {
            subheaderModelDefaultSubHeaderText = subheaderModel.getDefaultSubHeaderText();
            subheaderModelAemSubHeaderText = subheaderModel.getAemSubHeaderText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setTextOrDefault(subheaderText, subheaderModelDefaultSubHeaderText, subheaderModelAemSubHeaderText);
        }
    }
}
