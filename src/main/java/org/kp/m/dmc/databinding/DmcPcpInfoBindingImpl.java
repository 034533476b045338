/*
 * Binds the PCP info TextView to an item's text and to the view model's phone-number and URL click
 * handlers. setItemState and setViewModel each set their own dirty bit and request a rebind.
 * executeBindings then redoes only the parts whose inputs changed. It writes the text with
 * TextViewBindingAdapter and wires the link handlers through
 * MemberIdCardBindingAdapters.enableAutoLinks.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function1;

import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;
import org.kp.m.dmc.memberidcard.details.viewmodel.MemberIdCardBindingAdapters;

public class DmcPcpInfoBindingImpl extends DmcPcpInfoBinding {

    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DmcPcpInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Two views: index 0 is the root ConstraintLayout and index 1 is the info TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DmcPcpInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        infoText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and lies in both the 0x5 and 0x6 masks, so a full
            // refresh redoes both the text and the link handlers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a mismatched type fails the cast.
        if (BindingVariables.itemState == variableId) {
            setItemState((BackCardItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((BackCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable BackCardItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BackCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: with only 0x2 set, 0x2 & 0x5 = 0 and 0x2 & 0x6 = 2, so the handlers are
            // rewired while the text is left as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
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
            // Flags are taken and cleared under the lock, so a setter that fires mid-pass leads to
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackCardItemState itemState = this.itemState;
        BackCardViewModel viewModel = this.viewModel;
        // Kotlin function objects, taken as returned by the view model's getters.
        Function1 viewModelOnClickPhoneNumber = null;
        Function1 viewModelOnClickUrl = null;
        java.lang.String itemStateValue = null;

        if ((dirtyFlags & 0x5L) != 0) {

            if (itemState != null) {
                // read itemState.value
                itemStateValue = itemState.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model leaves both handlers null, and enableAutoLinks is still called
            // with those nulls.
            if (viewModel != null) {
                // read viewModel.onClickPhoneNumber
                viewModelOnClickPhoneNumber = viewModel.getOnClickPhoneNumber();
                // read viewModel.onClickUrl
                viewModelOnClickUrl = viewModel.getOnClickUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // When both groups are dirty, as on a full refresh, the text is set before
            // enableAutoLinks runs on the same view.
            TextViewBindingAdapter.setText(this.infoText, itemStateValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            MemberIdCardBindingAdapters.enableAutoLinks(this.infoText, viewModelOnClickPhoneNumber, viewModelOnClickUrl);
        }
    }
}
