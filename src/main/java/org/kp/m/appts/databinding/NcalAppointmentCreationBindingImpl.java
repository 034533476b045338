/*
 * Binds a more-option list row to an NCAL appointment option and an options view model. The
 * option's title and subtitle strings go into the two text views, the view that receives the
 * subtitle is hidden when the subtitle is empty, and a click on the row hands the option to the
 * view model. Nothing is observed, so changes reach the views only through setItemState,
 * setViewModel or invalidateAll. Each of these raises a bit in mDirtyFlags and requests a rebind,
 * and executeBindings takes and clears those bits under the lock and refreshes only what they
 * cover.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NcalAppointmentCreationBindingImpl extends MoreOptionListItemBinding implements org.kp.m.appts.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener onClickListener;

    public NcalAppointmentCreationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root ConstraintLayout at index 0 and the two text views at
        // indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NcalAppointmentCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding registers no observables, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.optionTitle.setTag(null);
        this.optionSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new org.kp.m.appts.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false.
        if (org.kp.m.appts.AppointmentsBR.itemState == variableId) {
            setItemState((org.kp.m.appts.model.appointments.ncal.AppointmentOption) variable);
        }
        else if (org.kp.m.appts.AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.appts.model.appointments.ncal.AppointmentOption ItemState) {
        this.moreOptionItem = ItemState;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread the option's title and subtitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies outside the 0x5 mask, so a new view model alone changes no view; the
            // click handler picks it up when the row is next clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int optionTitleVisibleBindingInt = 0;

        org.kp.m.appts.model.appointments.ncal.AppointmentOption itemState = moreOptionItem;
        // itemState.subTitle
        java.lang.String itemStateSubTitle = null;
        // itemState.title
        java.lang.String ncalAppointmentCreationModelTitle = null;
        // itemState.subTitle is empty
        boolean itemStateSubTitleEmpty = false;

        // Runs when the option has changed (0x1) or on a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                if (itemState != null) {
                    // read itemState.subTitle
                    itemStateSubTitle = itemState.getSubTitle();
                    // read itemState.title
                    ncalAppointmentCreationModelTitle = itemState.getTitle();
                }

                    // a null subtitle does not count as empty
                    itemStateSubTitleEmpty = (itemStateSubTitle) != null ? itemStateSubTitle.isEmpty() : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStateSubTitleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // hide the subtitle view when the subtitle is empty
                optionTitleVisibleBindingInt = (itemStateSubTitleEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The listener is attached only on a full rebind; it reads moreOptionItem and viewModel at
        // click time rather than at bind time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, a subtitle of "" gives GONE, while "abc" or null gives VISIBLE, because
            // only a non-null empty string counts as empty.
            this.optionTitle.setVisibility(optionTitleVisibleBindingInt);
            // With no option set, both text views receive null strings.
            TextViewBindingAdapter.setText(this.optionTitle, itemStateSubTitle);
            TextViewBindingAdapter.setText(this.optionSubtitle, ncalAppointmentCreationModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // moreOptionItem
        org.kp.m.appts.model.appointments.ncal.AppointmentOption itemState = moreOptionItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The option is read at click time and can be null; the click is dropped only when
            // there is no view model.
            viewModel.onAppointmentCreationOptionClickListener(itemState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): itemState.subTitle is not empty
        flag 4 (0x10L): itemState.subTitle is empty
    flag mapping end*/
}
