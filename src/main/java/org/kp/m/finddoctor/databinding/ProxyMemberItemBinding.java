/*
 * Binds one proxy member row on the review-and-book screen. The dirty bits record which input
 * changed. When the view state emits, only the title is rebound, and when a new item is set, only
 * the name is. A new view model re-reads its view state LiveData and moves the observation to it
 * before the title is read. Setters only mark bits and request a rebind; executeBindings does the
 * reads and writes.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingProxyMemberItemState;
import org.kp.m.finddoctor.presentation.view.CircleImageView;

/**
 * The observed field 0 is the view model's view mState LiveData. It supplies the title, and the
 * proxy member item supplies the name.
 */
public class ProxyMemberItemBinding extends ReviewAndBookProxyMemberBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 view state LiveData changed, 0x2 item set, 0x4 view model set, 0x8 full
     * invalidation; read and written under this object's lock.
     */
    public long dirtyFlags;

    static {
        sIncludes = null;
        // Slot 3 holds the proxy image, found by its id; nothing in this binding writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.proxy_image, 3);
    }

    public ProxyMemberItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    public ProxyMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed field, the view mState LiveData handled in onFieldChange.
        super(bindingComponent, root, 1
, (TextView) bindings[1]
, (CircleImageView) bindings[3]
, (TextView) bindings[2]
);
        // -1 marks every bit while the fields are set up; invalidateAll then leaves 0x8, which
        // both masks in executeBindings contain.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData) object
, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
        // Only a whole-value change of the LiveData sets bit 0x1; returning true reports that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReviewAndBookViewModel) variable);
        }
        else if (BR.proxyMemberItemState == variableId) {
            setProxyMemberItem((EnterpriseBookingProxyMemberItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReviewAndBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new view model re-reads the view state and rebinds the
            // title, but not the name.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The item is stored in the mState field even though the variable is named proxyMemberItem.
     */
    public void setProxyMemberItem(@Nullable EnterpriseBookingProxyMemberItemState proxyMemberItem) {
        this.mState = proxyMemberItem;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a new item rewrites the name and leaves the title as
            // it is.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proxyMemberItemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a change that arrives during
            // binding keep its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingProxyMemberItemState proxyMemberItem = this.mState;
        java.lang.String proxyNameProxyName = null;
        // The view model is held here as BaseViewModel2, and getViewState() is called on that
        // type.
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.mViewModel;
        androidx.lifecycle.LiveData viewModelViewState = null;
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState viewModelViewStateValue = null;
        org.kp.mobile.core.aem.EnterpriseAemPage enterpriseBookingReviewandBookViewStateReviewAEMPageContent = null;
        java.lang.String enterpriseAemPageMemberTitle = null;

        // Mask 0xa is item set (0x2) or full invalidation (0x8); a null item leaves the name null,
        // which clears nameText.
        if ((dirtyFlags & 0xaL) != 0) {


                if (proxyMemberItem != null) {
                    // read proxyMemberItem.proxyName
                    proxyNameProxyName = (proxyMemberItem).getProxyName();
                }
        }
        // Mask 0xd is LiveData change (0x1), view model set (0x4) or full invalidation (0x8).
        // Example: the LiveData emits and the flags become 0x1; 0x1 & 0xd is 1, so the title
        // updates, while 0x1 & 0xa is 0, so the name is left alone.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getViewState()
                    viewModelViewState = viewModel.getViewState();
                }

                // Runs even when viewModel or its view mState is null. The observation then moves
                // to the current LiveData or is dropped, so a replaced view model no longer
                // updates this row.
                updateLiveDataRegistration(0, viewModelViewState);


                // Any null link along view state, its value, page content or member title leaves
                // the title null, which clears titleText.
                if (viewModelViewState != null) {
                    // read viewModel.getViewState().getValue()
                    viewModelViewStateValue = (org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState) viewModelViewState.getValue();
                }


                if (viewModelViewStateValue != null) {
                    // read viewModel.getViewState().getValue().getReviewAEMPageContent()
                    enterpriseBookingReviewandBookViewStateReviewAEMPageContent = viewModelViewStateValue.getReviewAEMPageContent();
                }


                if (enterpriseBookingReviewandBookViewStateReviewAEMPageContent != null) {
                    // read viewModel.getViewState().getValue().getReviewAEMPageContent().getMemberTitle()
                    enterpriseAemPageMemberTitle = enterpriseBookingReviewandBookViewStateReviewAEMPageContent.getMemberTitle();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, enterpriseAemPageMemberTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, proxyNameProxyName);
        }
    }
}
