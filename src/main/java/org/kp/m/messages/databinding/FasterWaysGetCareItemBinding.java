/*
 * Binds an e-visit description row: a title, two phone number lines and a footer, all taken from
 * an EvisitDescriptionItemState. setItemState sets bit 0 and asks for a rebind, and invalidateAll
 * sets bit 2. executeBindings acts when either bit is present (mask 0x5): it reads the four item
 * values once and pushes them into text, content descriptions, auto links and the footer's
 * visibility. The view model is stored, but no binding in this class reads it.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.commons.CommonBindingAdaptersKt;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.app.messages.BR;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate.EvisitDescriptionItemState;

public class FasterWaysGetCareItemBinding extends FasterWaysEvisitsDescriptionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FasterWaysGetCareItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, and 1 to 4 are the title, body, link and footer text views,
        // all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FasterWaysGetCareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.linkText.setTag(null);
        this.footerText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b100L;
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
        if (BR.itemState == variableId) {
            setItemState((EvisitDescriptionItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FasterWaysToGetCareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable EvisitDescriptionItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FasterWaysToGetCareViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind;
        // executeBindings never reads it.
        this.viewModel = ViewModel;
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
            mDirtyFlags = 0;
        }
        // When itemState is null these defaults are bound: null for every text and false for
        // phoneNumberAvailable.
        boolean itemStatePhoneNumberAvailable = false;
        java.lang.String itemStateGetCareEvisitsPhoneNumberOne = null;
        java.lang.String itemStateGetCareEvisitsPhoneNumberTwo = null;
        java.lang.String itemStateGetCareEvisitsText = null;
        EvisitDescriptionItemState itemState = this.itemState;

        if ((dirtyFlags & 0x5L) != 0) {
            if (itemState != null) {
                // read itemState.phoneNumberAvailable
                itemStatePhoneNumberAvailable = itemState.isPhoneNumberAvailable();
                // read itemState.getCareEvisitsPhoneNumberOne
                itemStateGetCareEvisitsPhoneNumberOne = itemState.getGetCareEvisitsPhoneNumberOne();
                // read itemState.getCareEvisitsPhoneNumberTwo
                itemStateGetCareEvisitsPhoneNumberTwo = itemState.getGetCareEvisitsPhoneNumberTwo();
                // read itemState.getCareEvisitsText
                itemStateGetCareEvisitsText = itemState.getGetCareEvisitsText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions are set only when the build SDK level is 4 or higher, and they
            // use the same strings as the visible text.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(itemStateGetCareEvisitsText);
                this.bodyText.setContentDescription(itemStateGetCareEvisitsPhoneNumberOne);
                this.linkText.setContentDescription(itemStateGetCareEvisitsPhoneNumberTwo);
            }
            TextViewBindingAdapter.setText(this.titleText, itemStateGetCareEvisitsText);
            TextViewBindingAdapter.setText(this.bodyText, itemStateGetCareEvisitsPhoneNumberOne);
            // The phone number is passed as both adapter arguments; the body view gets number one
            // and the link view gets number two.
            CommonBindingAdaptersKt.commonBindingAdapterSetAutoLink(this.bodyText, itemStateGetCareEvisitsPhoneNumberOne, itemStateGetCareEvisitsPhoneNumberOne);
            TextViewBindingAdapter.setText(this.linkText, itemStateGetCareEvisitsPhoneNumberTwo);
            CommonBindingAdaptersKt.commonBindingAdapterSetAutoLink(this.linkText, itemStateGetCareEvisitsPhoneNumberTwo, itemStateGetCareEvisitsPhoneNumberTwo);
            // Footer visibility follows phoneNumberAvailable alone, not whether either phone
            // number string is null or empty.
            ViewBindingsKt.setVisibleOrGone(this.footerText, itemStatePhoneNumberAvailable);
        }
    }
}
