/*
 * Binds a medical-bills help screen that holds a close button and an error text view, so that a
 * click on the button calls onCreate on the current view model. The setter only records a dirty
 * bit and requests a rebind, because the view model is read at click time and not during binding.
 * executeBindings attaches the single listener only on a full rebind.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel;

public class MedicalBillsHelpBindingImpl2 extends MedicalBillsHelpBinding4 implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the error text view is looked up by id, at slot 2; slot 1 is the close button and
        // slot 0 the root layout.
        sViewsWithIds.put(R.id.error_textview, 2);
    }

    // Dirty bits: 0x1 view model, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public MedicalBillsHelpBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MedicalBillsHelpBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (Button) bindings[1]
        );
        this.closeButton.setTag(null);
        // The root layout is kept in this class rather than passed to the superclass constructor
        // along with the other two views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickCallback(this, 1);
        // Replaces the initial -1 flags with 0x2, so the first pass attaches the close-button
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MedicalBillsHelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MedicalBillsHelpViewModel ViewModel) {
        // No test in executeBindings looks at bit 0x1, so setting the view model changes no view;
        // a click made afterwards uses the new one.
        this.viewModel = ViewModel;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit re-attaches the listener, and the same listener object is
        // reused each time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MedicalBillsHelpViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is copied to a local so the check and the call use one reference; with no
        // view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCreate();
        }
    }
}
