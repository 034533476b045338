/*
 * Binds a speciality button whose label and spoken description come from the view model's
 * viewState LiveData. executeBindings registers that LiveData as observed field 0 and copies the
 * label and description of its current SearchDoctorViewState into the views. Later LiveData
 * changes come back through onFieldChange, set a bit and trigger another pass. A click on the
 * button goes through the single ViewClickListener to _internalCallbackOnClick and then to the
 * view model's specialityButtonClick.
 */
package org.kp.m.finddoctor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;

public class SpecialityButtonBinding extends SearchDoctorBinding2 implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    public final android.view.View.OnClickListener specialityClickListener;

    /**
     * The bits are 0x1 for a change in the viewState value, 0x2 for a new view model and 0x4 for
     * rebind-all; -1 marks every bit until invalidateAll sets the flags to 0x4.
     */
    public long dirtyFlags = -1;

    public SpecialityButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SpecialityButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The field count of 1 reserves local field 0 for the observed viewState LiveData.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.isHomePage.setTag(null);
        this.labelSearchByLocation.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        specialityClickListener = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch the new model's viewState and move the LiveData
            // registration to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only observed field, so any other id is ignored.
                return onViewStateChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(androidx.lifecycle.LiveData ViewState, int fieldId) {
        // Only whole-value change notifications set bit 0x1; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Object> viewModelViewState = null;
        org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState viewModelViewStateGetValue = null;
        java.lang.String viewModelViewStateGetValueGetSpecialityLabel = null;
        java.lang.String viewModelViewStateGetValueGetContentDescription = null;
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.mViewModel;

        // 0x7 covers all three bits, so a LiveData change, a new view model or a full rebind each
        // cause the state to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // This runs even when the view model is null; a null LiveData then drops the
            // registration on any previous viewState instead of leaving it observed.
            updateLiveDataRegistration(0, viewModelViewState);


            // The value is cast to SearchDoctorViewState, and a LiveData that holds no value yet
            // leaves both strings null.
            if (viewModelViewState != null) {
                // read viewModel.viewState.value
                viewModelViewStateGetValue = (org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewState) viewModelViewState.getValue();
            }
            if (viewModelViewStateGetValue != null) {
                // read viewModel.viewState.value.specialityLabel
                viewModelViewStateGetValueGetSpecialityLabel = viewModelViewStateGetValue.getSpecialityLabel();
                // read viewModel.viewState.value.contentDescriptionForSpecialityButton
                viewModelViewStateGetValueGetContentDescription = viewModelViewStateGetValue.getContentDescriptionForSpecialityButton();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The content description is applied only when the build SDK int is at least 4; the
            // title text below is always set.
            if (getBuildSdkInt() >= 4) {
                this.isHomePage.setContentDescription(viewModelViewStateGetValueGetContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelViewStateGetValueGetSpecialityLabel);
        }
        // The listener is attached only on a full rebind, because the listener object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.isHomePage.setOnClickListener(specialityClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With only one listener, sourceId is not checked, and a click is dropped while no view
        // model is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.specialityButtonClick();
        }
    }
}
