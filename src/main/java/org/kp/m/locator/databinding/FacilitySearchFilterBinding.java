/*
 * Binds a filter row of two buttons and a flow layout of search items to a
 * FacilitySearchViewModel. Setting the view model marks a dirty bit; executeBindings then observes
 * the view model's view-state LiveData in local slot 0 and fills the flow layout from that state's
 * search-item list. A later change to that LiveData comes back through onFieldChange, which marks
 * the state bit and brings another pass. Button clicks go through ClickCallback objects to
 * _internalCallbackOnClick, which forwards them to the view model when one is set.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.data.model.SearchItem;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewState;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.view.LocatorBindingAdapters;
import org.kp.m.widget.FlowLayout;

public class FacilitySearchFilterBinding extends FacilitySearchFlowBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the flow helper's view id to slot 4, so mapBindings places that view by its id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mAdditionalFilterCallback;
    public final View.OnClickListener mPopularFilterCallback;
    /**
     * Bit 1 means the view state changed, bit 2 a new view model, and bit 4 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRoot;

    static {
        sViewsWithIds.put(R.id.popular_filter_flowLayout, 4);
    }

    public FacilitySearchFilterBinding(@Nullable DataBindingComponent param1, @NonNull View param2) {
        // Five slots are mapped; slot 0 is the root ConstraintLayout and slot 4 the Flow helper.
        this(param1, param2, mapBindings(param1, param2, 5, sIncludes, sViewsWithIds));
    }

    public FacilitySearchFilterBinding(DataBindingComponent param1, View param2, Object[] param3) {
        // The 1 declares one observed local field, the view-state LiveData at slot 0.
        super(param1, param2, 1, (AppCompatButton) param3[2], (Flow) param3[4], (AppCompatButton) param3[1], (FlowLayout) param3[3]);
        this.buttonOne.setTag(null);
        this.mRoot = (ConstraintLayout) param3[0];
        this.mRoot.setTag(null);
        this.buttonTwo.setTag(null);
        this.flowLayout.setTag(null);
        this.setRootTag(param2);
        // Callback ids: 1 = popular filter, 2 = additional filter
        this.mAdditionalFilterCallback = new ClickCallback(this, 2);
        this.mPopularFilterCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    /**
     * code is the id given to the ClickCallback; with no view model set, a click does nothing, and
     * any other code is ignored.
     */
    public final void _internalCallbackOnClick(int code, View v) {
        boolean flag = false;
        switch (code) {
            case 1: {
                flag = this.mFacilitySearchViewModel != null;
                if (flag) {
                    this.mFacilitySearchViewModel.onPopularFilterClicked();
                }
                break;
            }
            case 2: {
                flag = this.mFacilitySearchViewModel != null;
                if (flag) {
                    this.mFacilitySearchViewModel.onAdditionalFilterClick();
                }
            }
        }
    }

    public final boolean onChangeViewState(LiveData<FacilitySearchViewState> param1, int param2) {
        // Only BR._all marks the state dirty; other field ids return false and bring no rebind.
        if (param2 == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void executeBindings() {
        long l = 0L;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FacilitySearchViewModel vm = this.mFacilitySearchViewModel;
        // Mask 7 covers bits 1, 2 and 4; for example after setFacilitySearchViewModel the flags
        // hold 2, and 2 & 7 = 2, so the state is re-read.
        long temp1 = (l & 7L);
        List<SearchItem> list = null;
        LiveData<FacilitySearchViewState> logic = null;
        if (temp1 != 0) {
            if (vm != null) {
                logic = vm.getViewState();
            }

            // Runs even when logic is null, replacing whatever slot 0 observed before, so a
            // removed view model's LiveData stops driving this binding.
            this.updateLiveDataRegistration(0, logic);

            FacilitySearchViewState state = null;
            if (logic != null) {
                state = logic.getValue();
            }
            // With no LiveData or no current value, list stays null and setQuickLinkList still
            // receives that null list.
            if (state != null) {
                list = state.getSearchItemList();
            }
        }

        if ((l & 4) != 0) {
            // buttonOne triggers code 2, the additional filter, and buttonTwo code 1, the popular
            // filter; the listeners never change, so they are set only on a full invalidation.
            this.buttonOne.setOnClickListener(this.mAdditionalFilterCallback);
            this.buttonTwo.setOnClickListener(this.mPopularFilterCallback);
        }

        if (temp1 != 0) {
            LocatorBindingAdapters.setQuickLinkList(this.flowLayout, list, vm);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeViewState((LiveData<FacilitySearchViewState>) object, fieldId);
        }
    }

    public void setFacilitySearchViewModel(@Nullable FacilitySearchViewModel arg2) {
        this.mFacilitySearchViewModel = arg2;
        synchronized (this) {
            // Bit 2 alone is enough for executeBindings to re-read the new view model's state and
            // re-register its LiveData.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.facilitySearchViewModel);
        super.requestRebind();
    }

    /**
     * Returns false for any id but facilitySearchViewModel, so the caller knows the variable was
     * not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        if (BR.facilitySearchViewModel == variableId) {
            this.setFacilitySearchViewModel((FacilitySearchViewModel) variable);
        } else {
            flag = false;
        }


        return flag;
    }
}
