/*
 * Binds the sort screen's apply button to a SortListViewModel. The view model's view-state
 * LiveData is observed as local field 0. Each rebind walks from the view model to the view state
 * to its content to get the button label and accessibility text. Setters and LiveData changes only
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * and updates only what they cover. Taps go through one ClickCallback that calls onApplyClicked on
 * whichever view model is set at tap time.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.data.model.aem.SortScreen;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.sortlist.viewmodel.SortListViewModel;
import org.kp.m.pharmacy.sortlist.viewmodel.SortListViewState;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class ActivitySortScreenBinding2 extends ActivitySortScreenBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The recycler view and divider have no binding expression, so they are found by id and stored
     * at indices 2 and 3 of the bindings array; index 0 is the root and index 1 the button.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sort_list_recyclerview, 2);
        sViewsWithIds.put(R.id.divider_view, 3);
    }

    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a view-state LiveData change, 0x2 a new view model and 0x4 a full
     * invalidation; the starting -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mRootView;

    public ActivitySortScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots, one per view the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySortScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1,
                (Button) bindings[1], (View) bindings[3], (RecyclerView) bindings[2]);
        this.sortButton.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Schedules the first full bind, which is the pass that attaches mCallback1 to the button.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view-state LiveData, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<Object>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<Object> ViewState, int fieldId) {
        // A LiveData change arrives with BR._all; returning true makes the base class request a
        // rebind, while other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone falls inside the 0x7 mask, so every binding and
            // the click listener are redone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SortListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SortListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Setting 0x2 reloads the label and ADA text on the next pass but does not reattach
            // the click listener, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel2 viewModel = this.viewModel;
        String applyButtonLabel = null;
        LiveData<Object> viewState = null;
        SortListViewState sortListViewState = null;
        SortScreen content = null;
        String applyButtonADA = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewState = viewModel.getViewState();
            }
            // Registering slot 0 on each dirty pass keeps the observed LiveData in step with the
            // view model read just above.
            updateLiveDataRegistration(0, viewState);


            if (viewState != null) {
                // A null anywhere along view model, view state, state value or content leaves both
                // strings null, and that null is still passed to the adapters below.
                sortListViewState = (SortListViewState) viewState.getValue();
            }


            if (sortListViewState != null) {
                content = sortListViewState.getContent();
            }

            if (content != null) {
                applyButtonLabel = content.getApplyButtonLabel();
                applyButtonADA = content.getApplyButtonADA();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidation, since it reads the view model
            // at tap time rather than capturing it.
            this.sortButton.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            PharmacyBindingAdapters.textOrContentUnavailable(this.sortButton, applyButtonLabel);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.sortButton, applyButtonADA);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SortListViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a tap does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onApplyClicked();
        }
    }

}
