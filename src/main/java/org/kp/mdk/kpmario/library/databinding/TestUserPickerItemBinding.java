/*
 * Binds one test-user row of a picker to an item state and a view model. Setters store a variable
 * and set a bit in a shared dirty mask, and executeBindings snapshots that mask and writes the
 * item-state fields into the inherited text views. Most fields pass a placeholder string alongside
 * their value. The first full bind attaches a single row click listener, which hands the current
 * item state to the view model. The constructor's final invalidateAll schedules that first bind.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mdk.kpmario.library.BR;
import org.kp.mdk.kpmario.library.R;
import org.kp.mdk.kpmario.library.core.views.BindingAdapters;
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerContract.UserStatus;
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel;
import org.kp.mdk.kpmario.library.testusers.picker.UserStatusBindingAdapter;
import org.kp.mdk.kpmario.library.testusers.picker.itemstates.TestUserItemState;

public class TestUserPickerItemBinding extends TestUserPickerItemBaseBinding implements org.kp.mdk.kpmario.library.generated.callback.CallbackOnClickListener.OnClickCallbackTarget {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of the label views, which have no bound expression, to slots 9 to 14. Each slot
     * lines up with the matching label argument below, for example dob title to slot 14 and user
     * name title to slot 9.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_name_title_text_view, 9);
        sViewsWithIds.put(R.id.guid_title_text_view, 10);
        sViewsWithIds.put(R.id.last_name_title_text_view, 11);
        sViewsWithIds.put(R.id.interrupts_title_text_view, 12);
        sViewsWithIds.put(R.id.region_title_text_view, 13);
        sViewsWithIds.put(R.id.dob_title_text_view, 14);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public final android.view.View.OnClickListener mCallback1;

    // bit 0: itemState, bit 1: viewModel, bit 2: initial bind
    public long mDirtyFlags = -1L;
    /**
     * mDirtyFlags starts at -1 until invalidateAll resets it to 0x4.
     */
    public TestUserPickerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, indices 0 to 14, covering the highest mapped slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout. It is held in this class because the base class
     * declares only text views.
     */
    public TestUserPickerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.dobTextView.setTag(null);
        this.guidTextView.setTag(null);
        this.interruptsTextView.setTag(null);
        this.lastNameTextView.setTag(null);
        this.lastUsedView.setTag(null);
        // Must be assigned before the next line calls setTag on it, or that call would hit a null
        // field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.regionTextView.setTag(null);
        this.statusTextView.setTag(null);
        this.userNameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.mdk.kpmario.library.generated.callback.CallbackOnClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2. Since 0x4 & 0x5 is non-zero, the next bind fills every view and
                // attaches the row listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even the view-model bit alone, reports a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave this binding untouched and return false.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.mdk.kpmario.library.testusers.picker.itemstates.TestUserItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.mdk.kpmario.library.testusers.picker.itemstates.TestUserItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0 lies inside mask 0x5, so a new item state refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 lies outside mask 0x5, so a new view model updates no view. It is used only
            // when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, nothing here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the mask under the setters' lock, so a setter running during this pass
        // sets a bit kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mItemStateWasUsedLast = false;
        java.lang.String mItemStateGuidValueOf = null;
        java.lang.String mItemStateInterruptsValueOf = null;
        java.lang.String mItemStateDobValueOf = null;
        TestUserItemState mItemState = this.mItemState;
        java.lang.String mItemStateLastNameValueOf = null;
        java.lang.String mItemStateUserNameValueOf = null;
        java.lang.String mItemStateRegionValueOf = null;
        java.lang.String mItemStateStatusToString = null;
        UserStatus mItemStateStatus = null;

        // Mask 0x5 is true for a changed item state or for the initial bind.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item state leaves every string null, wasUsedLast false and status null,
                // so the row is cleared rather than skipped.
                if (mItemState != null) {
                    // read mItemState.guid
                    mItemStateGuidValueOf = mItemState.getGuid();
                    // read mItemState.wasUsedLast
                    mItemStateWasUsedLast = mItemState.getWasUsedLast();
                    // read mItemState.interrupts
                    mItemStateInterruptsValueOf = mItemState.getInterrupts();
                    // read mItemState.dob
                    mItemStateDobValueOf = mItemState.getDob();
                    // read mItemState.lastName
                    mItemStateLastNameValueOf = mItemState.getLastName();
                    // read mItemState.userName
                    mItemStateUserNameValueOf = mItemState.getUserName();
                    // read mItemState.status
                    mItemStateStatus = mItemState.getStatus();
                    // read mItemState.region
                    mItemStateRegionValueOf = mItemState.getRegion();
                }

                // The text stays null when the status is null.
                if (mItemStateStatus != null) {
                    // read mItemState.status.toString()
                    mItemStateStatusToString = mItemStateStatus.toString();
                }
        }

        // Each of dob, guid, interrupts, last name and region passes a placeholder string resource
        // with its value. The placeholder is read from the view's resources on every bind, so it
        // follows the current configuration.
        if ((dirtyFlags & 0x5L) != 0) {
            TextView dobTextView = this.dobTextView;
            BindingAdapters.setTextOrDefault(dobTextView, dobTextView.getResources().getString(R.string.unknown_dob_text), mItemStateDobValueOf);
            TextView guidTextView = this.guidTextView;
            BindingAdapters.setTextOrDefault(guidTextView, guidTextView.getResources().getString(R.string.unknown_guide_text), mItemStateGuidValueOf);
            TextView interruptsTextView = this.interruptsTextView;
            BindingAdapters.setTextOrDefault(interruptsTextView, interruptsTextView.getResources().getString(R.string.no_interrupts_text), mItemStateInterruptsValueOf);
            TextView lastNameTextView = this.lastNameTextView;
            BindingAdapters.setTextOrDefault(lastNameTextView, lastNameTextView.getResources().getString(R.string.unknown_last_name_text), mItemStateLastNameValueOf);
            // Visibility follows wasUsedLast, so a null item state gives false.
            BindingAdapters.setVisibility(this.lastUsedView, mItemStateWasUsedLast);
            TextView regionTextView = this.regionTextView;
            BindingAdapters.setTextOrDefault(regionTextView, regionTextView.getResources().getString(R.string.unknown_region_text), mItemStateRegionValueOf);
            // statusTextView is written twice: first its text, then the status adapter receives
            // the raw, possibly null status.
            TextViewBindingAdapter.setText(this.statusTextView, mItemStateStatusToString);
            UserStatusBindingAdapter.setUserStatus(this.statusTextView, mItemStateStatus);
            // The user name has no placeholder, so a null name goes straight to setText.
            TextViewBindingAdapter.setText(this.userNameTextView, mItemStateUserNameValueOf);
        }
        // The listener is attached once, on the initial bind. The callback is final and reads the
        // variables only when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    /**
     * This layout has a single callback source, so sourceId is not checked. Both variables are
     * read into locals at click time. A null view model turns the click into a no-op, and a null
     * item state is passed on to selectTestUser unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mItemState
        TestUserItemState mItemState = this.mItemState;
        // mViewModel != null
        boolean mViewModelJavaLangObjectNull = false;
        // mViewModel
        TestUserPickerViewModel mViewModel = this.mViewModel;


        mViewModelJavaLangObjectNull = (mViewModel) != (null);
        if (mViewModelJavaLangObjectNull) {
            mViewModel.selectTestUser(mItemState);
        }
    }
}
