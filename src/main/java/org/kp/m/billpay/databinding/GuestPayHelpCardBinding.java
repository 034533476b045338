/*
 * Binds a guest-pay help card to a RegionSelectorViewModel so that tapping titleView calls
 * onHelpPayingYourBillsClicked. The constructor hands four mapped views to GuestPayItemBinding,
 * keeps the CardView root itself, and schedules a first bind. executeBindings does work only on a
 * full rebind: it attaches the single ClickCallback and marks valueView as an accessibility
 * header. The view model is read when the tap happens, not when binding.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel;
import org.kp.mobile.core.ViewBindingsKt;

public class GuestPayHelpCardBinding extends GuestPayItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseViewIds;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View.OnClickListener helpClickListener;

    public long dirtyFlags;

    static {
        sparseViewIds = new SparseIntArray();
        // Slots 3 and 4 of the five-slot array are found by id. Slot 0 is the card root, and slots
        // 1 and 2 hold the views tagged for binding.
        sparseViewIds.put(R.id.description_textview, 3);
        sparseViewIds.put(R.id.info_imageView, 4);
    }

    public GuestPayHelpCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseViewIds));
    }

    public GuestPayHelpCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[4]
        );
        // Every bit is set during construction. invalidateAll at the end replaces them with the
        // full-rebind bit 0x2.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);

        this.helpClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered (local field count 0), so there is nothing
        // to react to.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RegionSelectorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegionSelectorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so a new view model
            // changes no views; only later taps see it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            titleView.setOnClickListener(helpClickListener);
            // Neither step depends on the view model, so both run only on a full rebind.
            ViewBindingsKt.enableAccessibilityHeader(valueView, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel viewModel1 = viewModel;
        boolean viewModelNotNull = viewModel1 != null;
        // A tap with no view model set is ignored.
        if (viewModelNotNull) {
            viewModel1.onHelpPayingYourBillsClicked();
        }
    }

}
