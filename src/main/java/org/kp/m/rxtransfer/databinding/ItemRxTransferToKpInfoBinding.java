/*
 * Holds typed references for the info row of the transfer bottom sheet: one text view plus slots
 * for the bottom-sheet view model and item state, which a concrete subclass binds. Callers create
 * it through the static inflate methods. These name the layout resource and let the data-binding
 * library build and return the matching subclass.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.bottomsheet.viewmodel.RxTransferBottomSheetViewModel;
import org.kp.m.rxtransfer.bottomsheet.viewmodel.itemstate.RxTransferInfoItemState;

public abstract class ItemRxTransferToKpInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView infoTextView;

    /**
     * Public and mutable, and this class sends no change notification when it is assigned, so
     * setting it here triggers no rebind.
     */
    public RxTransferBottomSheetViewModel mBottomSheetViewModel;

    public RxTransferInfoItemState mBottomSheetItemState;

    public ItemRxTransferToKpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView infoTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoTextView = infoTextView;
    }

    @NonNull
    public static ItemRxTransferToKpInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default binding component, so adapters registered there apply.
        // With attachToRoot true the inflated view is added to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRxTransferToKpInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rx_transfer_to_kp_info, root, attachToRoot, component);
    }

}
