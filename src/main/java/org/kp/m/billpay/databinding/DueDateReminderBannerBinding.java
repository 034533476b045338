/*
 * Binds a due-date reminder banner card to the bill-pay view state held in a LiveData on
 * MyChartBillPayViewModel. Setting the view model, a change in that LiveData, or invalidateAll
 * each set a bit in mDirtyFlags and ask for a rebind. executeBindings then reads and clears those
 * bits under the object lock, pulls the banner header, description and action title out of the
 * current state, and writes them to the three text views. Click listeners and the accessibility
 * header flag are attached only on the invalidateAll pass, and a tap goes back through
 * _internalCallbackOnClick to the view model's navigateToNotification.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewState;
import org.kp.mobile.core.ViewBindingsKt;

public class DueDateReminderBannerBinding extends ContactUsHeaderBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the array filled by
     * mapBindings; slots 0 to 3 are the tagged views, so slot 4 gets the banner root layout and
     * slot 5 the calendar image.
     */
    public static final SparseIntArray sViewsWithIds;

    public final androidx.cardview.widget.CardView bannerRootCardView;

    /**
     * Created once with source id 1; its clicks arrive in _internalCallbackOnClick, which ignores
     * the id because this binding has a single click callback.
     */
    public final View.OnClickListener onBannerClickListener;

    /**
     * Bit 1 marks a LiveData change, bit 2 a new view model and bit 4 a full invalidation; it is
     * read and written only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.due_date_reminder_banner_root, 4);
        sViewsWithIds.put(R.id.due_date_calendar_imageView, 5);
    }

    public DueDateReminderBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are allocated: indices 0 to 3 come from tagged views in the layout and 4 and 5
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DueDateReminderBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData that
        // executeBindings registers in slot 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        // invalidateAll below replaces this with 4, so the first executeBindings runs both the
        // one-time listener setup and the text bindings.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.bannerRootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.bannerRootCardView.setTag(null);
        setRootTag(root);
        this.onBannerClickListener = new org.kp.m.billpay.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any other pending bits are cleared; bit 4 alone still
            // passes the mask 7 used for the text bindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((MyChartBillPayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyChartBillPayViewModel ViewModel) {
        // Null is allowed: the next pass then drops the slot 0 registration and writes null text
        // to all three views.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelLiveData(LiveData viewModelLiveData, int fieldId) {
        // Only the whole-object id BR._all marks the state dirty and returns true to request a
        // rebind; any other field id leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear inside the lock, so flags raised by another thread while the
            // views are updated cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelBannerHeader = null;
        String viewModelActionTitle = null;
        String viewModelBannerDescription = null;
        MyChartBillPayViewModel viewModel = this.mViewModel;
        MyChartBillPayViewState viewModelBillPayViewStateValue = null;
        LiveData<MyChartBillPayViewState> viewModelLiveData = null;
        org.kp.m.billpay.viewmodel.itemstate.DueDateReminderBannerItemInfo viewModelDueDateReminderBannerItemInfo = null;

        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                viewModelLiveData = viewModel.getBillPayViewStateMutableLiveData();
            }
            // Runs on every pass that touches the state, so the observer follows the current view
            // model's LiveData; a null argument only removes the previous registration.
            updateLiveDataRegistration(0, viewModelLiveData);

            if (viewModelLiveData != null) {
                viewModelBillPayViewStateValue = viewModelLiveData.getValue();
            }

            if (viewModelBillPayViewStateValue != null) {
                viewModelDueDateReminderBannerItemInfo = viewModelBillPayViewStateValue.getDueDateReminderBannerItemInfo();
            }

            // A break anywhere in the chain from view model to banner info leaves all three
            // strings null, which clears the texts below.
            if (viewModelDueDateReminderBannerItemInfo != null) {
                viewModelBannerHeader = viewModelDueDateReminderBannerItemInfo.getBannerHeader();
                viewModelActionTitle = viewModelDueDateReminderBannerItemInfo.getActionTitle();
                viewModelBannerDescription = viewModelDueDateReminderBannerItemInfo.getBannerDescription();
            }
        }
        // Runs only after invalidateAll, because the listener and the header flag do not depend on
        // the view model.
        if ((dirtyFlags & 4L) != 0) {
            //Click Listener Binding
            this.titleText.setOnClickListener(onBannerClickListener);

            //Accessibility Binding
            ViewBindingsKt.enableAccessibilityHeader(actionText, true);
        }
        //Databindings
        if ((dirtyFlags & 7L) != 0) {
            // The action title goes to titleText, the description to subtitleText and the header
            // to actionText.
            TextViewBindingAdapter.setText(titleText, viewModelActionTitle);
            TextViewBindingAdapter.setText(subtitleText, viewModelBannerDescription);
            TextViewBindingAdapter.setText(actionText, viewModelBannerHeader);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the field once, so the null check and the call use the same reference; taps before
        // a view model is set do nothing.
        MyChartBillPayViewModel localViewModel = mViewModel;
        if (localViewModel != null) {
            localViewModel.navigateToNotification();
        }
    }
}
