/*
 * Binds the takeover date screen to a NotificationTakeOverDateViewModel: the edit text shows the
 * date from the view model's LiveData view state and forwards clicks to onEditTextClick. Three
 * dirty bits drive the bind pass: 0x1 when the observed LiveData changes, 0x2 when a view model is
 * set and 0x4 on full invalidation. executeBindings re-reads the view state and re-registers the
 * LiveData observation whenever any bit is set. It attaches the click listener only on full
 * invalidation.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.BR;
import org.kp.m.devtools.R;

public class TakeoverDateBindingImpl extends TakeoverDateBinding implements org.kp.m.devtools.generated.callback.CallbackClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 4; slot 1, the edit text, and slot 0, the root, are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.takeover_date_textview, 4);
    }
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public TakeoverDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TakeoverDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observed slot that updateLiveDataRegistration
        // fills at index 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.takeoverDateEditText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new org.kp.m.devtools.generated.callback.CallbackClickListener(this, 1);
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
            setViewModel((org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view model bit is set and a rebind requested, so the next pass re-registers slot
            // 0 against the new view model's view state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field: the view state LiveData registered in
                // executeBindings.
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewState> ViewModelViewState, int fieldId) {
        // Only BR._all, a whole-value change, sets bit 0x1; returning true tells the binding a
        // rebind is needed, and any other field id is ignored.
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
            // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewStateDate = null;
        org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Object> viewModelViewState = null;
        org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so a new view state value, a new view model and a full
        // invalidation each refresh the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // This is called even when viewModelViewState is null, so slot 0 always matches
                // the current view model's LiveData.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = (org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewState) viewModelViewState.getValue();
                }


                // Example: with a view model whose LiveData holds no value yet, getValue is null,
                // the date stays null and the edit text is cleared.
                if (viewModelViewStateGetValue != null) {
                    // read viewModel.viewState.getValue().date
                    viewModelViewStateDate = viewModelViewStateGetValue.getDate();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takeoverDateEditText, viewModelViewStateDate);
        }
        // The listener goes on only under 0x4; it reads the view model at click time, so a later
        // setViewModel needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.takeoverDateEditText.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("Duplicates")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewModel takeOverViewModel = viewModel;
        // viewModel != null
        boolean takeoverDateEditTextViewModelJavaLangObjectNull = false;



        // A click while no view model is set is ignored.
        takeoverDateEditTextViewModelJavaLangObjectNull = (takeOverViewModel) != (null);
        if (takeoverDateEditTextViewModelJavaLangObjectNull) {


            takeOverViewModel.onEditTextClick();
        }
    }
}
