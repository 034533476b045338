/*
 * Binds an accessibility-options block. An AccessibilityOptionItemState fills a heading, whose
 * text and underline go through CartBindingAdaptersKt.setAccessibilityText, and two option text
 * views. Setting the item state marks bit 1 and requests a rebind, invalidateAll sets bit 4, and
 * executeBindings refreshes all three views when either bit is set. There are no click listeners,
 * and the view model is stored but drives no view here.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.cart.view.CartBindingAdaptersKt;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.AccessibilityOptionItemState;

public class SetupAutoRefillBinding3 extends AccessibilityOptionsBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        VIEWS_WITH_IDS = null;
    }

    public SetupAutoRefillBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: root in 0, the option views in 1 and 2, the heading in 3. All are found by
        // tags, since no id map is given.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public SetupAutoRefillBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3 is the heading and slots 1 and 2 the two options, with 0 observed fields.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[2]);
        this.dirtyFlags = -1;
        this.heading.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccessibilityOptionItemState accessibilityOptionItemState = this.itemState;
        // If neither bit 1 nor bit 4 is set, or no item state is present, the strings are null and
        // the underline flag is false.
        if ((j & 5) == 0 || accessibilityOptionItemState == null) {
            str = null;
            str3 = null;
            z = false;
            str2 = null;
        } else {
            boolean isUnderlineRequired = accessibilityOptionItemState.isUnderlineRequired();
            str = accessibilityOptionItemState.getTitle();
            // optionOne shows the title and optionTwo the more-button text; the heading gets the
            // accessibility content.
            str2 = accessibilityOptionItemState.getMoreButton();
            str3 = accessibilityOptionItemState.getAccessibilityContent();
            z = isUnderlineRequired;
        }
        if ((j & 5) != 0) {
            // The underline flag goes with the heading text into the adapter.
            CartBindingAdaptersKt.setAccessibilityText(this.heading, str3, z);
            PharmacyBindingAdapters.textOrContentUnavailable(this.optionOne, str);
            PharmacyBindingAdapters.textOrContentUnavailable(this.optionTwo, str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies the 5 mask, so the constructor's call leads to one full pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Marks bit 1, notifies BR.itemState observers and schedules a rebind.
     */
    public void setItemState(@Nullable AccessibilityOptionItemState accessibilityOptionItemState) {
        this.itemState = accessibilityOptionItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns false for any id other than itemState and viewModel.
        if (BR.itemState == i) {
            setItemState((AccessibilityOptionItemState) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((SetUpAutoRefillViewModel) obj);
        }
        return true;
    }

    /**
     * Unlike setItemState, this sets no dirty bit, sends no change notice and requests no rebind.
     * Nothing in executeBindings reads the view model.
     */
    public void setViewModel(@Nullable SetUpAutoRefillViewModel setUpAutoRefillViewModel) {
        this.viewModel = setUpAutoRefillViewModel;
    }
}
