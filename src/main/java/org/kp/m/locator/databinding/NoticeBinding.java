/*
 * Shows a pharmacy notice message in a single text view inside a root ConstraintLayout.
 * setViewState marks bit 0x1 and requests a rebind, and executeBindings then takes and clears the
 * bits and sets the text, its accessibility description and its visibility from the state.
 * setViewModel only stores the reference: it sets no bit, requests no rebind, and executeBindings
 * never reads it.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyNoticeMessageItemState;

public class NoticeBinding extends PharmacyDetailNoticeMessageBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIncludes;
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 is the view state and 0x4 is a full rebind; executeBindings tests mask 0x5.
     */
    public long dirtyFlags;

    public NoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the notice text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                2, includes, sparseIncludes));
    }

    public NoticeBinding(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.noticeMessage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x5 test, so the first pass writes the views even before a
            // state is set, using nulls.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is also accepted and returns true, though setting it triggers no rebind.
        if (BR.viewState == variableId) {
            setViewState((PharmacyNoticeMessageItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PharmacyDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PharmacyDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    public void setViewState(@Nullable PharmacyNoticeMessageItemState ViewState) {
        this.viewState = ViewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PharmacyNoticeMessageItemState viewState = this.viewState;

        String viewStateNoticeMessage = null;
        String viewStateNoticeMessageADA = null;

        // A null state leaves both strings null, which clears the text and the description.
        if ((dirtyFlags & 0x5L) != 0 && viewState != null) {
            viewStateNoticeMessage = viewState.getNoticeMessage();
            viewStateNoticeMessageADA = viewState.getNoticeMessageADA();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The description comes from the state's separate ADA string, not from the visible
                // message.
                this.noticeMessage.setContentDescription(viewStateNoticeMessageADA);
            }
            TextViewBindingAdapter.setText(this.noticeMessage, viewStateNoticeMessage);
            // Visibility is decided from the same message string that was just set as the text.
            ViewBindingsKt.setVisibleWithTextOrGone(this.noticeMessage, viewStateNoticeMessage);
        }
    }

    static {
        includes = null;
        sparseIncludes = null;
    }
}
