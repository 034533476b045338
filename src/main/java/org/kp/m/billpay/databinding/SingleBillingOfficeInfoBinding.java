/*
 * Binds a single billing office info card. The header and description of the
 * SingleBillingOfficeMessagingItemInfo, found inside the MyChartBillPayViewModel's view state
 * LiveData, are written into two text views. A new model or a LiveData change sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits, re-registers the observer on the
 * current LiveData and copies the text, setting both views to null text when any link in that
 * chain is null. There are no listeners, so bit 4 only forces the first read.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewState;
import org.kp.m.billpay.viewmodel.itemstate.SingleBillingOfficeMessagingItemInfo;

public class SingleBillingOfficeInfoBinding extends RemainingBalanceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CardView infoCardView;
    // 1: view state changed, 2: view model set, 4: full rebind
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner constraint layout and the image have no bound expressions, so they are located
        // by id into slots 3 and 4.
        sViewsWithIds.put(R.id.sbo_info_root, 3);
        sViewsWithIds.put(R.id.sbo_info_imageView, 4);
    }

    public SingleBillingOfficeInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 for the card, 1 for the value text, 2 for the label text, 3 for the
        // inner layout and 4 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SingleBillingOfficeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable field; the super constructor takes the label from slot 2 and the
        // value from slot 1.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4], (ConstraintLayout) bindings[3]);
        this.labelTextView.setTag(null);
        this.valueTextView.setTag(null);
        this.infoCardView = (CardView) bindings[0];
        this.infoCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view state LiveData, and no other id is registered.
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onLiveDataChanged(LiveData<MyChartBillPayViewState> liveData, int fieldId) {
        // Only whole-value changes mark the state dirty; returning true makes the base class
        // schedule a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        String text;
        String text2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyChartBillPayViewModel myChartBillPayViewModel = this.mViewModel;
        // Mask 7 means a state change (1), a new model (2) or a full rebind (4) each re-read the
        // chain of model, LiveData, state and item info. Example: a LiveData update sets the flags
        // to 1, and 1 & 7 is nonzero, so the text is read again.
        if ((dirtyFlags2 & 7) != 0) {
            LiveData<MyChartBillPayViewState> billPayViewStateMutableLiveData = myChartBillPayViewModel != null ? myChartBillPayViewModel.getBillPayViewStateMutableLiveData() : null;
            // Moves the observer to the current LiveData, or drops it when the model or its
            // LiveData is null.
            updateLiveDataRegistration(0, billPayViewStateMutableLiveData);
            MyChartBillPayViewState myChartBillPayViewState = billPayViewStateMutableLiveData != null ? billPayViewStateMutableLiveData.getValue() : null;
            SingleBillingOfficeMessagingItemInfo singleBillingOfficeMessagingItemInfo = myChartBillPayViewState != null ? myChartBillPayViewState.getSingleBillingOfficeMessagingItemInfo() : null;
            if (singleBillingOfficeMessagingItemInfo != null) {
                // The description goes to labelTextView and the header goes to valueTextView.
                String infoDescription = singleBillingOfficeMessagingItemInfo.getInfoDescription();
                text = singleBillingOfficeMessagingItemInfo.getInfoHeader();
                text2 = infoDescription;
            } else {
                // When there is no item info, both views are given null text.
                text2 = null;
                text = null;
            }
        } else {
            text2 = null;
            text = null;
        }
        if ((dirtyFlags2 & 7) != 0) {
            TextViewBindingAdapter.setText(this.labelTextView, text2);
            TextViewBindingAdapter.setText(this.valueTextView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed; bit 4 alone satisfies the mask 7 check.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((MyChartBillPayViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable MyChartBillPayViewModel viewModel2) {
        // The model field is written outside the lock, and only the dirty bit update is
        // synchronized; reading the model's data waits for executeBindings.
        this.mViewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
