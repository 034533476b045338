/*
 * Binding base for the pharmacy detail notice message item. It holds the notice text view and two
 * variables: the item's view state and the detail view model. Static inflate methods create it
 * from the notice message layout.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public abstract class PharmacyDetailNoticeMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView noticeMessage;
    // variables
    public org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.itemState.PharmacyNoticeMessageItemState viewState;
    public org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel viewModel;

    public PharmacyDetailNoticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView noticeMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeMessage = noticeMessage;
    }

    /**
     * Delegates to the four-argument form with the default binding component from DataBindingUtil.
     */
    @NonNull
    public static PharmacyDetailNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout resource is fixed, so this only creates notice message bindings. The binding
     * component is passed through unchanged and the result is typed as this binding.
     */
    @Deprecated
    @NonNull
    public static PharmacyDetailNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PharmacyDetailNoticeMessageBinding>inflateInternal(inflater, R.layout.item_state_pharmacy_detail_notice_message_view, root, attachToRoot, bindingComponent);
    }
}
