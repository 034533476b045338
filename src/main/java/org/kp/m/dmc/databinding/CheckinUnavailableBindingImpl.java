/*
 * Concrete binding for the check-in-unavailable layout whose only work is hooking the button's
 * click to the view model. One OnClickCallback routes clicks into _internalCallbackOnClick, which
 * reads the viewModel field at click time and calls onClickUnavailableButton if it is non-null.
 * Bit 0 records a view model change and bit 1 the full refresh from invalidateAll, and only the
 * full refresh attaches the listener.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.BR;
import org.kp.m.dmc.R;
import org.kp.m.dmc.generated.callback.OnClickCallback;
import org.kp.m.dmc.membercheckin.viewmodel.MemberCheckInViewModel;

public class CheckinUnavailableBindingImpl extends CheckinUnavailableBinding implements org.kp.m.dmc.generated.callback.OnClickCallback.OnClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Title and body are found by id into slots 2 and 3; the button in slot 1 is found by its
        // binding tag.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.checkin_unavailable_title_textview, 2);
        VIEW_IDS.put(R.id.checkin_unavailable_body_textview, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    public CheckinUnavailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

   public CheckinUnavailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order: body from 3, button from 1, title from 2.
        super(bindingComponent, root, 0, (TextView) bindings[3], (android.widget.Button) bindings[1], (TextView) bindings[2]
        );
        this.unavailableButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickCallback(this, 1);
        // mCallback10 is assigned just above, so it is in place before the bind pass this call
        // schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((MemberCheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MemberCheckInViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x2, so a new view model alters no view; clicks still
            // reach it because the callback reads the field when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // After invalidateAll the flags are 0x2, and 0x2 & 0x2 = 2 attaches the listener; after
        // only setViewModel they are 0x1, and 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.unavailableButton.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MemberCheckInViewModel viewModel = this.viewModel;



        // A click while viewModel is null is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickUnavailableButton();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
