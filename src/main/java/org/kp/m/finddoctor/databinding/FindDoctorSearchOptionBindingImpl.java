/*
 * Binds a search-option layout made of an edit text, a count text, a results list and a container.
 * The view model's viewState LiveData is observed in slot 0. When it emits,
 * onChangeViewModelViewState sets bit 0x1, and the next rebind reads the location label resource
 * id into countText. Text flows the other way too: an AfterTextChanged callback passes each edit,
 * as a string, to the view model's afterTextChanged. Bits in mDirtyFlags are 0x1 for viewState,
 * 0x2 for the view model and 0x4 for a full refresh.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;

public class FindDoctorSearchOptionBindingImpl extends SearchOptionBinding implements org.kp.m.finddoctor.generated.callback.AfterTextChangedListener.AfterTextChangedHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag, and are placed in slots 3 and 4 of
     * the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.find_doctor_use_current_location, 3);
        sViewsWithIds.put(R.id.find_doctor_auto_complete_list, 4);
    }
    @NonNull
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback;
    public long mDirtyFlags = -1L;

    public FindDoctorSearchOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FindDoctorSearchOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, which here is the viewState LiveData. Slot 4
        // holds the list, slot 2 the count text, slot 3 the current-location text, slot 1 the edit
        // text and slot 0 the container.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (org.kp.m.widget.KPEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.countText.setTag(null);
        this.searchEditText.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new org.kp.m.finddoctor.generated.callback.AfterTextChangedListener(this, 1);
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
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot that executeBindings registers with
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewState> ViewModelViewState, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true after setting 0x1 tells the caller
        // to schedule a rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewState> viewModelViewState = null;
        java.lang.Integer viewModelViewStateGetValueLocationLabel = null;
        int safeUnboxViewModelViewStateGetValueLocationLabel = 0;
        org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewState viewModelViewStateGetValue = null;
        org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel viewModel = this.viewModel;

        // 0x7 is any of the three bits, so a new view model, a new viewState value or a full
        // refresh all read the label again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // The registration for slot 0 is renewed on every pass, so swapping the view model
                // moves observation to the new LiveData, and passing null drops the old
                // observation.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                // A null view model, LiveData or value leaves the label as a null Integer.
                if (viewModelViewStateGetValue != null) {
                    // read viewModel.viewState.getValue().getLocationLabel
                    viewModelViewStateGetValueLocationLabel = viewModelViewStateGetValue.getLocationLabel();
                }


                // read ViewDataBinding.safeUnbox(viewModel.viewState.getValue().getLocationLabel)
                safeUnboxViewModelViewStateGetValueLocationLabel = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStateGetValueLocationLabel);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setTextResource(this.countText, safeUnboxViewModelViewStateGetValueLocationLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is installed only on a full refresh, with only the after-change callback
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both the view model and the Editable must be non-null before anything is forwarded;
        // otherwise the edit is ignored.
        if (viewModelJavaLangObjectNull) {
            // callbackArg_0 != null
            boolean callbackArg_0JavaLangObjectNull = false;



            callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
            if (callbackArg_0JavaLangObjectNull) {



                callbackArg_0.toString();
                // Passes the text's current contents as a String; the call to toString on the line
                // above has its result discarded.
                viewModel.afterTextChanged(callbackArg_0.toString());
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
