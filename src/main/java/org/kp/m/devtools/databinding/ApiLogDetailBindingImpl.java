/*
 * Binds the API log detail screen. It maps 21 views from the inflated layout, holds one
 * ApiLogDetailViewModel and mirrors the LiveData view state of that model into nine TextViews.
 * setViewModel sets a dirty bit and asks for a rebind. executeBindings then reads
 * viewModel.getViewState(), registers that LiveData in local field slot 0 so later value changes
 * reach onFieldChange, and copies each ApiLogEntity field into its TextView. The long dirtyFlags
 * is shared by the setter, the LiveData callback and executeBindings, and the methods read and
 * write it only while synchronized on this.
 */
package org.kp.m.devtools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.devtools.BR;
import org.kp.m.devtools.R;

public class ApiLogDetailBindingImpl extends ApiLogDetailBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their index in the bindings
     * array. Views with expressions (indices 1 to 9) are found by their binding tags instead, and
     * index 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.url_title_textview, 12);
        sViewsWithIds.put(R.id.method_title_textview, 13);
        sViewsWithIds.put(R.id.response_status_title_textview, 14);
        sViewsWithIds.put(R.id.time_stamp_textview, 15);
        sViewsWithIds.put(R.id.request_params_textview, 16);
        sViewsWithIds.put(R.id.request_header_textview, 17);
        sViewsWithIds.put(R.id.request_body_title_textview, 18);
        sViewsWithIds.put(R.id.response_header_title_textview, 19);
        sViewsWithIds.put(R.id.response_title_textview, 20);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts as -1 (all bits set) until the constructor's invalidateAll replaces it with 0x4. The
     * flag mapping at the end gives each bit's meaning.
     */
    public long dirtyFlags = -1L;
    public ApiLogDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: the root at 0, expression views at 1 to 9, and
        // id-only views at 10 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ApiLogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the viewState LiveData. Each
        // cast must match the parent constructor's parameter order. For example, index 10 is the
        // AppBarLayout and index 11 the Toolbar, matching the entries in sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that the mapping step used to find these views.
        this.rootLayout.setTag(null);
        this.requestTypeTextView.setTag(null);
        this.requestBodyTextView.setTag(null);
        this.requestHeaderTextView.setTag(null);
        this.requestParamsTextView.setTag(null);
        this.responseHeaderTextView.setTag(null);
        this.responseStatusTextView.setTag(null);
        this.responseBodyTextView.setTag(null);
        this.timestampTextView.setTag(null);
        this.requestUrlTextView.setTag(null);
        // Stores this binding as the tag of the root view, so DataBindingUtil.getBinding(root) can
        // find it later.
        setRootTag(root);
        // Schedules the first bind, so the views are filled even before setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x4 alone is enough, because executeBindings tests
                // the combined mask 0x7, so any single bit causes a full refresh.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial 0x4, means executeBindings still has work to
            // do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable in this layout. Any other id returns false, which tells
        // the caller the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.devtools.apilog.detail.viewmodel.ApiLogDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.devtools.apilog.detail.viewmodel.ApiLogDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as changed. The rebind then reads its viewState again and
            // registers the LiveData observer again.
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners registered on this binding that BR.viewModel changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and is registered in executeBindings. Other slot ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((androidx.lifecycle.LiveData<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewState(androidx.lifecycle.LiveData<java.lang.Object> ViewState, int fieldId) {
        // Only a whole-value change (BR._all, which is what a LiveData update reports) sets bit
        // 0x1. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A variable set while this pass runs raises a
        // new flag and is picked up by the next pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start at null or 0. If the view model, its LiveData, its value or the entity
        // is missing, the text views get null text, and the status view shows "0" from the default
        // status.
        int androidxDatabindingViewDataBindingSafeUnboxViewStateResponseStatus = 0;
        androidx.lifecycle.LiveData<java.lang.Object> viewModelViewState = null;
        org.kp.m.devtools.apilog.detail.viewmodel.ApiLogDetailsViewState viewState = null;
        org.kp.mdk.log.api.repository.local.model.ApiLogEntity viewStateApiLogEntity = null;
        java.lang.String viewStateApiLogEntityRequestBody = null;
        java.lang.String viewStateApiLogEntityTimestamp = null;
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // in the meantime.
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.viewModel;
        java.lang.String stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewStateResponseStatus = null;
        java.lang.String viewStateApiLogEntityResponseHeader = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewStateStatusCodeTextColor = 0;
        java.lang.String viewStateApiLogEntityResponseBody = null;
        java.lang.String viewStateApiLogEntityRequestParams = null;
        java.lang.String viewStateApiLogEntityRequestHeader = null;
        java.lang.String viewStateApiLogEntityRequestType = null;
        java.lang.String viewStateApiLogEntityRequestUrl = null;

        // 0x7 covers all three bits. A viewState change, a new view model and the initial
        // invalidate all lead to the same full read.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // Called even with null, which drops the observer on any earlier LiveData. With a
            // LiveData, it starts observing that LiveData, so a later value change sets flag 0x1
            // through onChangeViewState. LiveData observation needs a lifecycle owner set on the
            // binding.
            updateLiveDataRegistration(0, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewState = (org.kp.m.devtools.apilog.detail.viewmodel.ApiLogDetailsViewState) viewModelViewState.getValue();
            }


            if (viewState != null) {
                // read viewState.apiLogEntity
                viewStateApiLogEntity = viewState.getApiLogEntity();
                // read viewState.statusCodeTextColor
                androidxDatabindingViewDataBindingSafeUnboxViewStateStatusCodeTextColor = viewState.getStatusCodeTextColor();
            }


            if (viewStateApiLogEntity != null) {
                // read viewState.apiLogEntity.requestType
                viewStateApiLogEntityRequestType = viewStateApiLogEntity.getRequestType();
                // read viewState.apiLogEntity.timestamp
                viewStateApiLogEntityTimestamp = viewStateApiLogEntity.getTimestamp();
                // read viewState.apiLogEntity.responseHeader
                viewStateApiLogEntityResponseHeader = viewStateApiLogEntity.getResponseHeader();
                // read viewState.apiLogEntity.responseBody
                viewStateApiLogEntityResponseBody = viewStateApiLogEntity.getResponseBody();
                // read viewState.apiLogEntity.requestParams
                viewStateApiLogEntityRequestParams = viewStateApiLogEntity.getRequestParams();
                // read viewState.apiLogEntity.requestHeader
                viewStateApiLogEntityRequestHeader = viewStateApiLogEntity.getRequestHeader();
                // read viewState.apiLogEntity.requestUrl
                viewStateApiLogEntityRequestUrl = viewStateApiLogEntity.getRequestUrl();
                // read viewState.apiLogEntity.requestBody
                viewStateApiLogEntityRequestBody = viewStateApiLogEntity.getRequestBody();
                // read viewState.apiLogEntity.responseStatus
                androidxDatabindingViewDataBindingSafeUnboxViewStateResponseStatus = viewStateApiLogEntity.getResponseStatus();
            }


            // read getRoot().getContext().getColor(viewState.statusCodeTextColor)
            androidxDatabindingViewDataBindingSafeUnboxViewStateStatusCodeTextColor = getRoot().getContext().getColor(androidxDatabindingViewDataBindingSafeUnboxViewStateStatusCodeTextColor);
            // read java.lang.Integer.toString(viewState.apiLogEntity.responseStatus)
            stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewStateResponseStatus = java.lang.Integer.toString(androidxDatabindingViewDataBindingSafeUnboxViewStateResponseStatus);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // All nine views are written on every pass that has any flag set, not only the views
            // whose source changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestTypeTextView, viewStateApiLogEntityRequestType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestBodyTextView, viewStateApiLogEntityRequestBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestHeaderTextView, viewStateApiLogEntityRequestHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestParamsTextView, viewStateApiLogEntityRequestParams);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.responseHeaderTextView, viewStateApiLogEntityResponseHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.responseStatusTextView, stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewStateResponseStatus);
            // The response status view is the only one whose color is bound. The color comes from
            // viewState.statusCodeTextColor.
            this.responseStatusTextView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewStateStatusCodeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.responseBodyTextView, viewStateApiLogEntityResponseBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampTextView, viewStateApiLogEntityTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestUrlTextView, viewStateApiLogEntityRequestUrl);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
