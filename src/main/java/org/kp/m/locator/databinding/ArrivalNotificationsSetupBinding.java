/*
 * Binds the arrival-notification setup screen to its view model. It reads a view state from the
 * model's LiveData, writes three texts into text views, and sends taps on the subtitle and action
 * button back to the model. A bit mask records what changed: 0x1 when the observed LiveData emits,
 * 0x2 when a new view model is set, and 0x4 on full invalidation. Setters and change callbacks
 * only set bits and request a rebind. executeBindings later takes and clears the mask and updates
 * views according to which bits were set.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsViewState;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;

public class ArrivalNotificationsSetupBinding extends ArrivalNotificationBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two views found by id, the card and its view group, fill binding slots 5 and 6.
     * executeBindings never touches them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.arrival_notifications_permissions_cardview, 5);
        sViewsWithIds.put(R.id.arrival_notifications_permissions_cardview_viewgroup, 6);
    }

    /**
     * Each listener forwards to _internalCallbackOnClick with a source id fixed in the
     * constructor: 2 for this one and 1 for closeClickListener.
     */
    public final View.OnClickListener reviewPrivacyClickListener;
    public final View.OnClickListener closeClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding runs. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1;

    public ArrivalNotificationsSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 4 come from tagged views in the layout, and
        // 5 and 6 come from the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ArrivalNotificationsSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, which is the LiveData registered at
        // index 0 in executeBindings.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[4], (Button) bindings[1], (CardView) bindings[5], (LinearLayout) bindings[6], (ScrollView) bindings[0], (TextView) bindings[3]);
        // Tags are cleared once mapping has used them to locate the views.
        mTitle.setTag(null);
        mSubtitle.setTag(null);
        mActionButton.setTag(null);
        mScroll.setTag(null);
        mFooter.setTag(null);
        setRootTag(root);

        reviewPrivacyClickListener = new ClickCallback(this, 2);
        closeClickListener = new ClickCallback(this, 1);
        // Runs last so the first executeBindings sees bit 0x4 and attaches the click listeners
        // created just above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock. A setter that runs afterwards sets its bit
        // in the fresh mask, so the next pass handles it and the change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrivalNotificationsSetupViewModel vm = mVm;
        ArrivalNotificationsViewState uiState = null;
        TextResource reviewPrivacyStatement = null;
        TextResource subtitle = null;
        TextResource title = null;

        // Any of the three bits re-reads the LiveData, so a new view model also moves the observer
        // to the new model's LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<ArrivalNotificationsViewState> arrivalNotificationsSetupLiveData = null;
            if (vm != null) {
                arrivalNotificationsSetupLiveData = vm.getArrivalNotificationsSetupLiveData();
            }
            // Registers this LiveData under local field 0, so its emissions reach case 0 of
            // onFieldChange.
            updateLiveDataRegistration(0, arrivalNotificationsSetupLiveData);
            if (arrivalNotificationsSetupLiveData != null) {
                uiState = arrivalNotificationsSetupLiveData.getValue();
            }

            // If vm is null or the LiveData holds no value yet, all three texts stay null and are
            // passed on as null below.
            if (uiState != null) {
                reviewPrivacyStatement = uiState.getReviewPrivacyStatement();
                subtitle = uiState.getSubtitle();
                title = uiState.getTitle();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextResourceBindingsKt.setTextResource(mTitle, title);
            // mSubtitle receives the privacy statement and mFooter receives the subtitle. This
            // matches the click wiring, where mSubtitle triggers onReviewPrivacyClicked.
            TextResourceBindingsKt.setTextResource(mSubtitle, reviewPrivacyStatement);
            TextResourceBindingsKt.setTextResource(mFooter, subtitle);
        }
        // Flag 0x4 is only set by invalidateAll, so listeners are attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            mSubtitle.setOnClickListener(reviewPrivacyClickListener);
            mActionButton.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x4 alone passes both the 0x7 test and the listener test
            // in executeBindings, so one pass rewrites everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((ArrivalNotificationsSetupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ArrivalNotificationsSetupViewModel Vm) {
        // The field is written before the bit is set, so the rebind reads the new model. Example:
        // flags 0 become 0x2, which passes the 0x7 test and re-registers the new model's LiveData.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onArrivalNotificationsSetupChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onArrivalNotificationsSetupChanged(LiveData arrivalNotificationsSetup, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true; any other field id is ignored
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean vmNotNull = false;
        switch (sourceId) {
            case 2: {
                ArrivalNotificationsSetupViewModel vm = mVm;
                vmNotNull = (vm != null);
                if (!vmNotNull) {
                    return;
                }
                vm.onReviewPrivacyClicked();
                break;
            }
            case 1: {
                ArrivalNotificationsSetupViewModel vm = mVm;
                vmNotNull = (vm != null);
                if (!vmNotNull) {
                    return;
                }
                vm.onCloseClicked();
                break;
            }
        }
    }
}
