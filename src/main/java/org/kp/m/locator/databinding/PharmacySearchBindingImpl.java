/*
 * Binds the pharmacy search screen to a PharmacySearchViewState for display and a
 * PharmacySearchViewModel for actions. The state's texts, hint, section list and no-result title,
 * message and visibility flow into the views and into the included no-result binding, while the
 * search field's text flows back into the state through a two-way listener. Clicks, text changes
 * and the editor action reach numbered callbacks (1 back, 2 text changed, 3 editor action, 4 use
 * location), which call the model read at the moment the event fires. The dirty bits 0x1 (included
 * binding changed), 0x2 (state set), 0x4 (model set) and 0x8 (invalidateAll) decide which parts of
 * executeBindings run.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

public class PharmacySearchBindingImpl extends PharmacySearchBinding implements org.kp.m.locator.generated.callback.InvokeCallback.InvokeHandler, org.kp.m.locator.generated.callback.ClickCallback.ClickHandler, org.kp.m.locator.generated.callback.TextChangedCallback.TextChangedHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root layout 0 includes include_no_result_location at slot 5, while the divider (slot 6)
        // and the results list (slot 7) are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_no_result_location"}, new int[]{5}, new int[]{org.kp.m.locator.R.layout.include_no_result_location});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.locator.R.id.edit_text_divider, 6);
        sViewsWithIds.put(org.kp.m.locator.R.id.search_result_recyclerview, 7);
    }
    // listeners
    public InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the field's text changes and copies the text into mViewState, so the state
        // follows what the user types; with no state set, the text is not stored.
        @Override
        public void onChange() {
            // Inverse of viewState.searchText.get()
            //         is viewState.setSearchText((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState
            org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewState viewState = mViewState;



            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {




                viewState.setSearchText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;
    // callbacks
    public final Function0 mCallback3;
    /**
     * The number passed when each callback is created becomes the _sourceId that the handler
     * methods below receive.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final TextViewBindingAdapter.AfterTextChanged mCallback2;

    public PharmacySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots: 0 root, 1 back button, 2 search field, 3 use-location button, 4 sections container, 5
     * no-result binding, 6 divider, 7 results list.
     */
    public PharmacySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (org.kp.m.locator.databinding.NoResultBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.kp.m.widget.KPEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.backButton.setTag(null);
        this.sectionsContainer.setTag(null);
        this.useLocationButton.setTag(null);
        // Registering the no-result binding as a child makes its changes come back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.noResultLayout);
        this.rootLayout.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new org.kp.m.locator.generated.callback.InvokeCallback(this, 3);
        mCallback1 = new org.kp.m.locator.generated.callback.ClickCallback(this, 1);
        mCallback4 = new org.kp.m.locator.generated.callback.ClickCallback(this, 4);
        mCallback2 = new org.kp.m.locator.generated.callback.TextChangedCallback(this, 2);
        // The first pass therefore attaches every listener and reads the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks in executeBindings: 0x8 & 0xa = 0x8 and 0x8 & 0x8 =
                // 0x8.
                mDirtyFlags = 0x8L;
        }
        noResultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included no-result binding counts as pending here too.
        if (noResultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the viewState and viewModel ids; any other id returns false.
        if (org.kp.m.locator.BR.viewState == variableId) {
            setViewState((org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewState) variable);
        }
        else if (org.kp.m.locator.BR.viewModel == variableId) {
            setViewModel((org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies outside both masks (0xa and 0x8), so a new model changes no view; the
            // callbacks still use it because they read mViewModel when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(org.kp.m.locator.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x2 lies within the mask 0xa, so the next pass re-reads every state value;
            // listeners are not attached again because 0x2 & 0x8 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.locator.BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData expressions in the included layout observe with the
        // same lifecycle.
        noResultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoResultLayout((org.kp.m.locator.databinding.NoResultBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoResultLayout(org.kp.m.locator.databinding.NoResultBinding NoResultLayout, int fieldId) {
        switch (fieldId) {
            // Any property change (BR._all) of the included binding sets bit 0x1 and asks for a
            // rebind.
            case org.kp.m.locator.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits set during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewStateRecyclerViewVisibleList = false;
        java.lang.String viewStateSearchHint = null;
        boolean viewStateNoResultFoundVisibility = false;
        java.lang.String viewStateUseCurrentLocationLabel = null;
        java.util.List<org.kp.m.core.view.itemstate.ViewTypeItem> viewStateSectionsList = null;
        java.lang.String viewStateNoResultMsg = null;
        java.lang.String viewStateNoResultTitle = null;
        java.lang.String viewStateSearchText = null;
        java.lang.String viewStateSearchEditTextAccessLabel = null;
        // With a null state every value keeps its default: null texts and the no-result layout
        // hidden, while the sections container is shown.
        org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewState viewState = mViewState;

        // 0xa = 0x8 | 0x2, so this block runs after invalidateAll or a new state, but not after
        // only a model change or only an included-binding change.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewState != null) {
                    // read viewState.searchHint
                    viewStateSearchHint = viewState.getSearchHint();
                    // read viewState.noResultFoundVisibility
                    viewStateNoResultFoundVisibility = viewState.getNoResultFoundVisibility();
                    // read viewState.useCurrentLocationLabel
                    viewStateUseCurrentLocationLabel = viewState.getUseCurrentLocationLabel();
                    // read viewState.sectionsList
                    viewStateSectionsList = viewState.getSectionsList();
                    // read viewState.noResultMsg
                    viewStateNoResultMsg = viewState.getNoResultMsg();
                    // read viewState.noResultTitle
                    viewStateNoResultTitle = viewState.getNoResultTitle();
                    // read viewState.searchText
                    viewStateSearchText = viewState.getSearchText();
                    // read viewState.searchEditTextAccessLabel
                    viewStateSearchEditTextAccessLabel = viewState.getSearchEditTextAccessLabel();
                }


                // read !viewState.sectionsList.isEmpty(); a missing list counts as not empty
                viewStateRecyclerViewVisibleList = viewStateSectionsList == null || !(viewStateSectionsList).isEmpty();
        }
        // Listeners are attached once for each invalidateAll; each one reads mViewModel or
        // mViewState when its event fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.useLocationButton.setOnClickListener(mCallback4);
            org.kp.m.locator.pharmacylocator.pharmacysearch.view.PharmacySearchBindings.setEditorActionListener(this.searchEditText, mCallback3);
            // Passing the inverse listener as the last argument makes the same watcher report each
            // text change back to the state, which gives two-way binding on the search text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback2, searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.sectionsContainer, viewStateRecyclerViewVisibleList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useLocationButton, viewStateUseCurrentLocationLabel);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.noResultLayout.getRoot(), viewStateNoResultFoundVisibility);
            this.noResultLayout.setNoResultTitle(viewStateNoResultTitle);
            this.noResultLayout.setNoResultMsg(viewStateNoResultMsg);
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so writing back the text that the two-way listener just stored does not reset the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewStateSearchText);
            this.searchEditText.setHint(viewStateSearchHint);
            org.kp.m.locator.pharmacylocator.pharmacysearch.view.PharmacySearchBindings.setSearchEditTextAda(this.searchEditText, viewStateSearchEditTextAccessLabel, viewStateSearchEditTextAccessLabel);
        }
        // Runs on every pass, whatever the bits, so pending work in the included binding is always
        // carried out here.
        executeBindingsOn(noResultLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int _sourceId , android.view.View callbackArg_0) {
        // viewModel
        org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids 1 and 4 belong to the two click listeners; with no model set, either click
        // does nothing.
        switch(_sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackButtonClicked();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUseCurrentLocationAction();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int _sourceId , android.text.Editable callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel viewModel = mViewModel;


        // viewModel.onSearchTextChangeAction(callbackArg_0.toString())
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The event is ignored when no model is set or the Editable is null; otherwise its text is
        // passed on as a String.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {



        // callbackArg_0.toString()
        java.lang.String callbackArg_0String = null;
            callbackArg_0String = callbackArg_0.toString();

            viewModel.onSearchTextChangeAction(callbackArg_0.toString());
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int _sourceId ) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel viewModel = mViewModel;
        // viewModel.onEditorAction()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The editor action reaches the model only when one is set; the method returns null in
        // both cases.
        if (viewModelJavaLangObjectNull) {


            viewModel.onEditorAction();
        }
        return null;
    }
}
