/*
 * Binds the transfer confirmation screen's footer button to RxConfirmationViewModel. setViewModel
 * stores the model and sets bit 2. The model's viewState LiveData is observed in local slot 0 and
 * its updates set bit 1, while invalidateAll sets bit 4. executeBindings reads the footer button
 * text from the current state, uses it for both the button's visibility and its text, and attaches
 * the click listener on a full refresh. Clicks forward to onFooterButtonClick.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.BR;
import org.kp.m.rxtransfer.generated.callback.OnClickCallback;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationScreenViewState;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel;

public class TransferConfirmationLayoutBinding extends ActivityTransferConfirmationBinding implements OnClickCallback.OnClickInvoker {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener footerClickListener;
    // Bit mask of bindings that still need to be re-evaluated
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The recycler view sits at slot 2. Slots 0 and 1 hold the root layout and the footer
        // button.
        viewIds.put(R.id.rx_confirmation_recyclerview, 2);
    }

    public TransferConfirmationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, footer button and recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public TransferConfirmationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely slot 0, the viewState LiveData.
        super(bindingComponent, root, 1,
                (Button) bindings[1],
                (RecyclerView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerButton.setTag(null);
        setRootTag(root);
        // One listener with source id 1. The click callback does not check the id.
        this.footerClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 stands for a full refresh. It covers both the state read (mask 7) and the
            // listener attachment (mask 4).
            dirtyFlags = 4L;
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

    /**
     * Marks bit 1 for changes of the observed viewState LiveData (LiveData reports them as BR._all).
     */
    public final boolean onViewStateChanged(LiveData<Object> viewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, and that happens in executeBindings.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<Object>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RxConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RxConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass read the state from the new model.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the mask under the lock means changes that arrive during this
            // pass schedule another pass.
            this.dirtyFlags = 0;
        }

        String buttonCta = null;
        RxConfirmationViewModel viewModel = this.viewModel;
        // Mask 7 = bits 1, 2 and 4, meaning a state update, a new model or a full refresh.
        if ((dirtyFlags & 7) != 0) {
            LiveData<?> viewState = viewModel != null ? viewModel.getViewState() : null;
            // Moves the slot-0 observer to the current model's LiveData, or drops it when the
            // model is null.
            updateLiveDataRegistration(0, viewState);

            RxConfirmationScreenViewState viewStateData = viewState != null ? (RxConfirmationScreenViewState) viewState.getValue() : null;
            if (viewStateData != null) {
                buttonCta = viewStateData.getFooterButtonText();
            }

        }
        if ((dirtyFlags & 7) != 0) {
            // The same text value drives both the visibility adapter and the text adapter. With no
            // model or no state value it is null.
            ViewBindingsKt.setVisibleOrGone(this.footerButton, buttonCta);
            PharmacyBindingAdapters.textOrContentUnavailable(this.footerButton, buttonCta);
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener is attached only on a full refresh, which the constructor triggers.
            this.footerButton.setOnClickListener(footerClickListener);
        }

    }

    @Override
    public final void _internalCallbackOnClick1(int sourceId, View callbackArg_0) {
        // A missing model makes the click do nothing.
        RxConfirmationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onFooterButtonClick();
        }
    }
}
