/*
 * Binds the care companion header layout from a header item state. The state's description goes
 * into the title view and its header into the subtitle view. The spinner is only handed to the
 * parent binding and is never written here. The setter stores the state in the inherited itemState
 * field, sets bit 0 and requests a rebind. executeBindings reads and clears the flags under the
 * instance lock and updates both texts when bit 0 or the full-rebind bit 1 is set.
 */
package org.kp.m.carecompanion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.carecompanion.BR;
import org.kp.m.carecompanion.R;
import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionHeaderItemState;

public class SubscriberProxyNamesBindingImpl extends ItemCareCompanionHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the spinner's view id to slot 3 of the four-slot array. The constructor takes slots
        // 0 to 2 as the root and the two text views.
        sViewsWithIds.put(R.id.spinner_subscriber_proxy_names, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // bit 0: headerUiModel changed, bit 1: rebind everything
    public long mDirtyFlags = -1L;

    public SubscriberProxyNamesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested: the root, the two text views and the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SubscriberProxyNamesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (AppCompatSpinner) bindings[3]
        );
        this.headerTitle.setTag(null);
        this.headerSubtitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The spinner's tag is not cleared, unlike those of the root and the two text views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so both texts are written on the first pass even with no
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only the headerUiModel id is accepted; any other id returns false.
        if (BR.headerUiModel == variableId) {
            setHeaderUiModel((CareCompanionHeaderItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderUiModel(@Nullable CareCompanionHeaderItemState headerUiModel) {
        this.itemState = headerUiModel;
        synchronized (this) {
            // Bit 0 falls inside mask 0x3, so each new state rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerUiModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, because the local field count is 0.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock keeps bits that a concurrent setter sets for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CareCompanionHeaderItemState headerUiModel = itemState;
        String headerUiModelDescription = null;
        String headerUiModelHeader = null;

        // Mask 0x3 is bit 0 or bit 1. For example, fresh flags 0x2 or a new state's 0x1 both enter
        // here.
        if ((dirtyFlags & 0x3L) != 0) {

            // Without a state, both texts stay null and are passed to the adapter as null.
            if (headerUiModel != null) {
                // read headerUiModel.getDescription()
                headerUiModelDescription = headerUiModel.getDescription();
                // read headerUiModel.getHeader()
                headerUiModelHeader = headerUiModel.getHeader();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The description is written to headerTitle and the header to headerSubtitle, in that
            // pairing.
            TextViewBindingAdapter.setText(this.headerTitle, headerUiModelDescription);
            TextViewBindingAdapter.setText(this.headerSubtitle, headerUiModelHeader);
        }
    }
}
