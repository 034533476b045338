/*
 * Binds one search-by-prescription card. It copies fields of a SearchOrderByRxItemState into
 * labels, two text inputs, an error text, an included proxy-picker binding and a search button,
 * and it routes user input back. Setters and the included binding OR bits into dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views the set bits cover. Inverse listeners write each input's text into the item
 * state, while text-changed, invoke and click callbacks, told apart by numeric ids, forward to
 * OrderByRxViewModel together with the current item state.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.findByRx.view.OrderByRxBindingAdaptersKt;
import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel;
import org.kp.m.pharmacy.findByRx.viewmodel.itemstate.SearchOrderByRxItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.generated.callback.InvokeCallback;
import org.kp.m.pharmacy.generated.callback.TextChangedCallback;
import org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText;
import org.kp.m.pharmacy.viewmodel.ProxyPickerData;

/**
 * The three handler interfaces receive the callbacks created in the constructor; each callback
 * passes back the id it was built with, so one method per interface serves every callback of that
 * kind.
 */
public class FindByRxBinding extends SearchRxOrderItemBinding implements TextChangedCallback.TextChangedHandler, InvokeCallback.InvokeHandler, ClickCallback.ClickHandler {

    /**
     * Layout slot 1 (rootLayout) hosts include_proxy_switcher, whose binding lands in slot 14 of
     * the 15-entry view array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // Two-way binding: writes the typed MRN back into the item state
    public InverseBindingListener enteredMRNNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads rxNumberInput, the same view executeBindings fills from getEnteredMRNNumber,
            // so MRN text round-trips through that input.
            String textString = TextViewBindingAdapter.getTextString(rxNumberInput);
            SearchOrderByRxItemState searchOrderByRxItemState = itemState;
            // With no item state bound, the typed text is simply not stored anywhere.
            if (searchOrderByRxItemState != null) {
                searchOrderByRxItemState.setEnteredMRNNumber(textString);
            }
        }
    };
    // Two-way binding: writes the typed Rx number back into the item state
    public InverseBindingListener enteredRxNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads quantityInput, which executeBindings fills from getEnteredRxNumber, so the Rx
            // number round-trips through that input.
            String textString = TextViewBindingAdapter.getTextString(quantityInput);
            SearchOrderByRxItemState searchOrderByRxItemState = itemState;
            if (searchOrderByRxItemState != null) {
                searchOrderByRxItemState.setEnteredRxNumber(textString);
            }
        }
    };

    public final CardView cardView;
    public final ConstraintLayout rootLayout;
    public final TextViewBindingAdapter.OnTextChanged mrnTextChangedCallback;
    public final Function0 proxyClickCallback;
    public final View.OnClickListener searchClickListener;
    public final TextViewBindingAdapter.OnTextChanged rxTextChangedCallback;
    /**
     * Bit 1 means the included picker changed, 2 means itemState was set, 4 means viewModel was
     * set and 8 means a full rebind was requested; executeBindings reads only masks built from 2
     * and 8.
     */
    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"include_proxy_switcher"}, new int[]{14}, new int[]{R.layout.include_proxy_switcher});
        sViewsWithIds = null;
    }

    public FindByRxBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree and fills a 15-slot array that the next
        // constructor unpacks by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    public FindByRxBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the count of observed local fields, and the included picker binding is that
        // field with id 0 in onFieldChange; each objArr index must match the slot mapBindings
        // assigned.
        super(dataBindingComponent, view, 1, (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[13], (KPPharmacyEditText) objArr[10], (TextView) objArr[9], (AppCompatTextView) objArr[2], (ProxyPickerBinding) objArr[14], (KPPharmacyEditText) objArr[6], (TextView) objArr[5], (AppCompatButton) objArr[12]);
        // Marks everything dirty until invalidateAll, at the end of the constructor, replaces the
        // value with just bit 8.
        dirtyFlags = -1;
        // Clears the tags mapBindings used to locate views, so those tags don't stay on the views.
        titleText.setTag(null);
        rxNumberLabel.setTag(null);
        rxNumberHint.setTag(null);
        expiryLabel.setTag(null);
        quantityLabel.setTag(null);
        errorText.setTag(null);
        cardView = (CardView) objArr[0];
        cardView.setTag(null);
        rootLayout = (ConstraintLayout) objArr[1];
        rootLayout.setTag(null);
        rxNumberInput.setTag(null);
        rxNumberError.setTag(null);
        strengthLabel.setTag(null);
        // Marks searchHelper as contained in this binding, so rebinds it requests are forwarded
        // here and run through executeBindingsOn.
        setContainedBinding(searchHelper);
        quantityInput.setTag(null);
        quantityError.setTag(null);
        searchButton.setTag(null);
        setRootTag(view);
        // Callback ids: 1 opens the proxy picker, 2 is an Rx-number text change, 3 is an MRN text
        // change and 4 is the search click.
        mrnTextChangedCallback = new TextChangedCallback(this, 3);
        proxyClickCallback = new InvokeCallback(this, 1);
        searchClickListener = new ClickCallback(this, 4);
        rxTextChangedCallback = new TextChangedCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final Unit _internalCallbackInvoke(int callbackId) {
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.openProxyUserPicker();
        }
        return null;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        SearchOrderByRxItemState searchOrderByRxItemState = itemState;
        OrderByRxViewModel orderByRxViewModel = viewModel;
        if ((orderByRxViewModel != null ? 1 : 0) != 0) {
            orderByRxViewModel.onOrderByRxSearch(searchOrderByRxItemState, getRoot().getContext());
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int callbackId, CharSequence charSequence, int start, int before, int count) {
        SearchOrderByRxItemState searchOrderByRxItemState;
        boolean hasViewModel = true;

        switch (callbackId) {
            case 2:
                searchOrderByRxItemState = itemState;
                OrderByRxViewModel orderByRxViewModel = viewModel;
                if ((orderByRxViewModel != null ? 1 : 0) != 0) {
                    orderByRxViewModel.onRxNumberChanged(charSequence, searchOrderByRxItemState);
                    return;
                }
                return;
            case 3:
                searchOrderByRxItemState = itemState;
                OrderByRxViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel.onMRNNumberChanged(charSequence, searchOrderByRxItemState);
                    return;
                }
                return;
        }
    }

    public final boolean onProxyPickerDataChanged(ProxyPickerBinding proxyPickerItemBinding, int fieldId) {
        // Only BR._all marks bit 1 and returns true; any other field id returns false. No mask in
        // executeBindings reads bit 1, and the picker is rebound through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        String forlabel;
        String entereddMRNLabel;
        String rxNumberLabel;
        String entereddRxNumberLabel;
        boolean showEnterMRNField;
        String orderRx;
        String mrnLabel;
        ProxyPickerData pickerData;
        String searchBtnAda;
        String enteredRxNumber;
        String enteredMRNNumber;
        TextResource invalidCharacterError;
        int enteredMRNNumberLength;
        int enteredRxNumberLength;
        String rxNumberLabelError;
        String mrnLabelError;
        boolean searchButtonEnable;
        String searchButtonText;
        synchronized (this) {
            // The flags are snapshotted and cleared inside the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of being lost.
            j = dirtyFlags;
            dirtyFlags = 0;
        }

        // itemState is read once; because every local starts as null, false or 0, a null state
        // clears the texts, hides the MRN views and disables the button.
        SearchOrderByRxItemState searchOrderByRxItemState = itemState;
        forlabel = null;
        enteredMRNNumber = null;
        orderRx = null;
        invalidCharacterError = null;
        mrnLabelError = null;
        enteredMRNNumberLength = 0;
        enteredRxNumberLength = 0;
        rxNumberLabelError = null;
        searchButtonEnable = false;
        rxNumberLabel = null;
        mrnLabel = null;
        enteredRxNumber = null;
        pickerData = null;
        showEnterMRNField = false;
        searchBtnAda = null;
        entereddRxNumberLabel = null;
        entereddMRNLabel = null;
        searchButtonText = null;
        // Item state changed or a full rebind was requested
        long itemStateDirty = j & 10;
        if (itemStateDirty != 0) {
            if (searchOrderByRxItemState != null) {
                mrnLabel = searchOrderByRxItemState.getMrnLabel();
                searchBtnAda = searchOrderByRxItemState.getSearchButtonAda();
                pickerData = searchOrderByRxItemState.getProxyPickerData();
                rxNumberLabelError = searchOrderByRxItemState.getRxNumberValidDigit();
                enteredMRNNumber = searchOrderByRxItemState.getEnteredMRNNumber();
                searchButtonText = searchOrderByRxItemState.getSearchButtonText();
                showEnterMRNField = searchOrderByRxItemState.getWantToShowMRNField();
                searchButtonEnable = searchOrderByRxItemState.isSearchButtonEnable();
                orderRx = searchOrderByRxItemState.getOrderPrescriptionInfo();
                mrnLabelError = searchOrderByRxItemState.getMrnNumberValidDigit();
                invalidCharacterError = searchOrderByRxItemState.getInvalidCharacter();
                rxNumberLabel = searchOrderByRxItemState.getRxNumberLabel();
                enteredRxNumber = searchOrderByRxItemState.getEnteredRxNumber();
                forlabel = searchOrderByRxItemState.getForLabel();
            }
            String mrnLabelWithSpace = mrnLabel + " ";
            String rxNumberLabelWithSpace = rxNumberLabel + " ";
            if (enteredMRNNumber != null) {
                enteredMRNNumberLength = enteredMRNNumber.length();
            }
            if (enteredRxNumber != null) {
                enteredRxNumberLength = enteredRxNumber.length();
            }
            // The accessibility text is the label, a space and the error text, e.g. an MRN label
            // followed by its digit-count message.
            entereddMRNLabel = mrnLabelWithSpace + mrnLabelError;
            entereddRxNumberLabel = rxNumberLabelWithSpace + rxNumberLabelError;
        }
        if (itemStateDirty != 0) {
            // Views receive data whose names differ from theirs; for example, titleText shows the
            // MRN digit error, and expiryLabel shows the MRN label. titleText, expiryLabel and
            // rxNumberInput are visible only when getWantToShowMRNField is true.
            PharmacyBindingAdapters.textOrContentUnavailable(titleText, mrnLabelError);
            ViewBindingsKt.setVisibleOrGone(titleText, showEnterMRNField);
            PharmacyBindingAdapters.textOrContentUnavailable(this.rxNumberLabel, rxNumberLabelError);
            PharmacyBindingAdapters.textOrContentUnavailable(rxNumberHint, forlabel);
            PharmacyBindingAdapters.textOrContentUnavailable(expiryLabel, mrnLabel);
            ViewBindingsKt.setVisibleOrGone(expiryLabel, showEnterMRNField);
            PharmacyBindingAdapters.textOrContentUnavailable(quantityLabel, rxNumberLabel);
            TextResourceBindingsKt.setTextResource(errorText, invalidCharacterError);
            // The text is set first and then the cursor position is passed the text's length, e.g.
            // 4 for a 4-digit MRN and 0 when the value is null, so the index never exceeds the new
            // text.
            TextViewBindingAdapter.setText(rxNumberInput, enteredMRNNumber);
            OrderByRxBindingAdaptersKt.setCursorPosition(rxNumberInput, enteredMRNNumberLength);
            ViewBindingsKt.setVisibleOrGone(rxNumberInput, showEnterMRNField);
            PharmacyBindingAdapters.textOrContentUnavailable(strengthLabel, orderRx);
            // Hands the picker data to the included binding, which applies it when
            // executeBindingsOn runs at the end.
            searchHelper.setProxyPickerData(pickerData);
            TextViewBindingAdapter.setText(quantityInput, enteredRxNumber);
            OrderByRxBindingAdaptersKt.setCursorPosition(quantityInput, enteredRxNumberLength);
            searchButton.setEnabled(searchButtonEnable);
            TextViewBindingAdapter.setText(searchButton, searchButtonText);
            // Content descriptions are applied only when getBuildSdkInt reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                rxNumberError.setContentDescription(entereddMRNLabel);
                quantityError.setContentDescription(entereddRxNumberLabel);
                searchButton.setContentDescription(searchBtnAda);
            }
        }
        // Bit 8 alone gates this block, so watchers and listeners are attached on a full rebind
        // and not on every item-state change.
        if ((j & 8) != 0) {
            // The before and after hooks are null; on each text change the on-change callback (id
            // 3 here) and the inverse listener both run.
            TextViewBindingAdapter.setTextWatcher(rxNumberInput, null, mrnTextChangedCallback, null, enteredMRNNumberListener);
            searchHelper.setClickListener(proxyClickCallback);
            TextViewBindingAdapter.setTextWatcher(quantityInput, null, rxTextChangedCallback, null, enteredRxNumberListener);
            searchButton.setOnClickListener(searchClickListener);
        }
        // Runs on every pass, even when no own bits were set, so pending picker changes are still
        // applied.
        executeBindingsOn(searchHelper);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (searchHelper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any other bits, because a full rebind covers them all.
            dirtyFlags = 8;
        }
        // The included picker is invalidated too, so both bindings rebind together.
        searchHelper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the included picker binding; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onProxyPickerDataChanged((ProxyPickerBinding) obj, fieldId);
    }

    /**
     * Sets bit 2 and requests a deferred rebind; the views update when executeBindings next runs,
     * not inside this call.
     */
    public void setItemState(@Nullable SearchOrderByRxItemState searchOrderByRxItemState) {
        itemState = searchOrderByRxItemState;
        synchronized (this) {
            long j = dirtyFlags;
            dirtyFlags = j | 2;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchHelper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (BR.itemState == variableId) {
            setItemState((SearchOrderByRxItemState) obj);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((OrderByRxViewModel) obj);
        }
        return true;
    }

    /**
     * Bit 4 is in no mask executeBindings reads; the view model is only read when a callback
     * fires.
     */
    public void setViewModel(@Nullable OrderByRxViewModel orderByRxViewModel) {
        viewModel = orderByRxViewModel;
        synchronized (this) {
            long j = dirtyFlags;
            dirtyFlags = j | 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
