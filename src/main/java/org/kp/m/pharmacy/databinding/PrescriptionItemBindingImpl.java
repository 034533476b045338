/*
 * Binds an AutoRefillStatusBannerItemState to an auto-refill banner with a title text, a message
 * text and a status image on a ConstraintLayout root. setItemState sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, writes the subtitle into
 * titleText and the title into messageText, and also sets that title as messageText's content
 * description. setViewModel only stores the view model: it sets no bit and sends no notification,
 * and nothing in this class reads it.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusBannerItemState;

public class PrescriptionItemBindingImpl extends PrescriptionAutoRefillBannerBinding {

    /**
     * Dirty bits: 0x1 is the item state and 0x4 a full invalidation; no method here sets 0x2.
     */
    public long mDirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the status image, located by its id because no expression binds it.
        sViewsWithIds.put(R.id.status_field_imageview, 3);
    }

    public PrescriptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PrescriptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout goes to the superclass as slot 0 and is reached as this.root,
        // which is a different reference from the constructor's root parameter.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.String itemStateTitle = null;
        java.lang.String itemStateSubTitle = null;
        AutoRefillStatusBannerItemState itemState = this.itemState;

        // 0x5 matches the item-state bit or the invalidation bit; for example, 0x1 from
        // setItemState gives 0x1 & 0x5 = 0x1.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemState != null) {
                // read model.title
                itemStateTitle = itemState.getTitle();
                // read model.subTitle
                itemStateSubTitle = itemState.getSubTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Crossed on purpose by the locals: the subtitle fills titleText and the title fills
            // messageText, and each is null when the state is null.
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, itemStateSubTitle);
            PharmacyBindingAdapters.textOrContentUnavailable(this.messageText, itemStateTitle);
            // The content description is set only on SDK level 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.messageText.setContentDescription(itemStateTitle);
            }
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x5 mask, so the first pass writes both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((AutoRefillStatusBannerItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PrescriptionDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable AutoRefillStatusBannerItemState resource) {
        this.itemState = resource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PrescriptionDetailViewModel viewModel) {
        // With no dirty bit and no requestRebind, a change of only the view model schedules no
        // pass.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
