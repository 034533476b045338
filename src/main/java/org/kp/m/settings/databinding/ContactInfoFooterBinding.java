/*
 * Binds the contact-info layout to its view model. It watches the view-state LiveData, shows or
 * hides the email list by the loading flag, hands the view state to a snackbar adapter on the
 * header text, and routes taps on the contact image to the view model's cancel handler. A new view
 * model or a LiveData emission sets a dirty bit and schedules a rebind. executeBindings then
 * re-reads the view state and re-registers the LiveData in local field 0, so later emissions come
 * back through onFieldChange. The click listener is attached once, on the initial pass.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;

@SuppressWarnings("unchecked")
public class ContactInfoFooterBinding extends ActivityContactInfoBinding   implements org.kp.m.settings.generated.callback.ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The guidelines take slots 4 to 6. The root and the three bound views use slots 0 to 3,
        // which is why 7 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.padding_guideline, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final View.OnClickListener cancelClickListener;

    public ContactInfoFooterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ContactInfoFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1: the single observed LiveData slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.contactImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailRecyclerView.setTag(null);
        this.headerTextView.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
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
        if (SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view-state LiveData. Its emission marks bit 0x1, and a true
                // return asks the base class to rebind.
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewState> ViewStateLiveData, int fieldId) {
        // Only a whole-object change (SettingsBR._all) counts; any other field id is ignored and
        // returns false.
        if (fieldId == SettingsBR._all) {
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
        org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewState> viewModelViewStateLiveData = null;
        org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewState viewModelViewState = null;
        boolean viewModelViewStateLoadingState = false;

        // Mask 0x7 covers a view-state emission, a new view model and the initial pass, so any of
        // them recomputes the visibility and the snackbar state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewStateLiveData = viewModel.getViewState();
                }
                // Re-registering on every pass keeps local field 0 pointed at the current view
                // model's LiveData, so its emissions reach onViewStateChanged.
                updateLiveDataRegistration(0, viewModelViewStateLiveData);


                if (viewModelViewStateLiveData != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewState = viewModelViewStateLiveData.getValue();
                }


                if (viewModelViewState != null) {
                    // read viewModel.viewState.loadingState
                    viewModelViewStateLoadingState = viewModelViewState.isLoading();
                }


                // read !(viewModel.viewState.loadingState)
                viewModelViewStateLoadingState = !(viewModelViewStateLoadingState);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on the initial pass (bit 0x4). Later view-model changes need no re-attach
            // because the click reads mViewModel when it fires.
            this.contactImage.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.emailRecyclerView, viewModelViewStateLoadingState);
            // The adapter receives the whole view state, which is null when there is no view model
            // or no value yet.
            org.kp.m.settings.contactinfo.view.ContactInfoBindingAdapters.setSnackBarMessage(this.headerTextView, viewModelViewState);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCancelClick();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
