/*
 * Binds the accept and decline button labels of the legal consent screen to a
 * LegalConsentViewModel. The view model's LiveData view state is watched through observer slot 0.
 * An emission sets bit 0x1, setting the view model sets 0x2, and invalidateAll sets 0x4. For any
 * of these, executeBindings reads the current state value and writes its two button strings, or
 * null when the view model, the LiveData or the value is missing. The web view is only located,
 * never bound.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;

public class LegalConsentBindingImpl extends LegalConsentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // The web view has no binding expression, so it is found by its id and stored in slot 3.
        sViewIds.put(R.id.consent_txt_view, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public LegalConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the tagged buttons at 1 and 2, and the web view, found by id,
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    public LegalConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot for the view state LiveData. The button at slot 2 and
        // the one at slot 1 become the accept and decline buttons, per the tags cleared below.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        // Assigned before setTag is called on it, because this field is not set by the base
        // constructor.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run before the constructor body, so this call replaces the all-ones
        // initial mDirtyFlags with 0x4. The 0x7 mask treats that value as a full refresh.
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
        // Any other id returns false. A value that is not a LegalConsentViewModel throws
        // ClassCastException at the cast.
        if (AppointmentsBR.legalConsentViewModel == variableId) {
            setLegalConsentViewModel((org.kp.m.appts.presentation.viewmodel.LegalConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLegalConsentViewModel(@Nullable org.kp.m.appts.presentation.viewmodel.LegalConsentViewModel LegalConsentViewModel) {
        // Bit 0x2 makes the next pass read getLegalConsentViewState from the new view model and
        // move the observer onto it.
        this.legalConsentViewModel = LegalConsentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.legalConsentViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLegalConsentStateChanged((androidx.lifecycle.LiveData<org.kp.m.appts.presentation.viewmodel.LegalConsentViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onLegalConsentStateChanged(androidx.lifecycle.LiveData<org.kp.m.appts.presentation.viewmodel.LegalConsentViewState> LegalConsentViewModelViewState, int fieldId) {
        // Only the whole-object notification marks the state dirty and asks for a rebind by
        // returning true.
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String legalConsentViewModelAcceptButtonText = null;
        java.lang.String legalConsentViewModelDeclineButtonText = null;
        androidx.lifecycle.LiveData<org.kp.m.appts.presentation.viewmodel.LegalConsentViewState> legalConsentViewModelViewState = null;
        org.kp.m.appts.presentation.viewmodel.LegalConsentViewState legalConsentViewModelViewStateGetValue = null;
        org.kp.m.appts.presentation.viewmodel.LegalConsentViewModel legalConsentViewModel = this.legalConsentViewModel;

        // 0x1, 0x2 and 0x4 each give a non-zero result with mask 0x7, so any change rewrites both
        // labels.
        if ((dirtyFlags & 0x7L) != 0) {



                if (legalConsentViewModel != null) {
                    // read legalConsentViewModel.viewState
                    legalConsentViewModelViewState = legalConsentViewModel.getLegalConsentViewState();
                }
                // Runs even with null, so the observer follows the current view model's LiveData
                // and is dropped from any earlier one.
                updateLiveDataRegistration(0, legalConsentViewModelViewState);


                if (legalConsentViewModelViewState != null) {
                    // read legalConsentViewModel.viewState.getValue()
                    legalConsentViewModelViewStateGetValue = legalConsentViewModelViewState.getValue();
                }


                if (legalConsentViewModelViewStateGetValue != null) {
                    // read legalConsentViewModel.viewState.getValue().getDeclineButtonText()
                    legalConsentViewModelDeclineButtonText = legalConsentViewModelViewStateGetValue.getDeclineButtonText();
                    // read legalConsentViewModel.viewState.getValue().getAcceptButtonText()
                    legalConsentViewModelAcceptButtonText = legalConsentViewModelViewStateGetValue.getAcceptButtonText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptButton, legalConsentViewModelAcceptButtonText);
            // Both labels receive null when the view model, the LiveData or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.declineButton, legalConsentViewModelDeclineButtonText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): legalConsentViewModel.viewState
        flag 1 (0x2L): legalConsentViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
