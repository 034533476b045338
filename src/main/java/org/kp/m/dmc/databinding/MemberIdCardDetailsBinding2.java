/*
 * Binds the member ID card details layout to a MemberIdCardViewModel, so that the view-state
 * LiveData drives the error include, the title's start drawable and the visibility of the subtitle
 * and the pager. Setters and change callbacks OR bits into one dirty long and request a rebind.
 * executeBindings then takes and clears those bits under the object lock before it touches any
 * view. A click on the retry button goes through OnClickCallback back to the view model, together
 * with the current view state.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.dmc.BR;
import org.kp.m.dmc.R;
import org.kp.m.dmc.emailcard.viewmodel.DmcCardType;
import org.kp.m.dmc.generated.callback.OnClickCallback;
import org.kp.m.dmc.memberidcard.details.viewmodel.MemberIdCardBindingAdapters;
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources;
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel;
import org.kp.m.dmc.memberidcard.viewmodel.MemberCardIDViewState;

public class MemberIdCardDetailsBinding2 extends MemberIdCardBinding implements OnClickCallback.OnClickHandler {

    /**
     * The error layout is included inside root slot 0 and fills binding slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Dirty bits: 1 means the view-state LiveData changed, 2 means the included layout did, 4
     * means a new view model was set and 8 means a full invalidation. The constructor replaces the
     * starting -1 with 8 through invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final View.OnClickListener mCallback;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_dmc_card_error_view"}, new int[]{5}, new int[]{R.layout.include_dmc_card_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.fragment_container_view, 8);
        sViewsWithIds.put(R.id.dmc_page_indicator, 9);
    }

    public MemberIdCardDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MemberIdCardDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 container, 1 title, 2 pager, 3 retry button, 4 subtitle, 5 error include,
        // 6 app bar, 7 toolbar, 8 fragment container, 9 page indicator tabs. The 2 is the count of
        // observed local fields.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[6], (MemberIdCardStateBinding) bindings[5], (TextView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TabLayout) bindings[9], (Button) bindings[3], (ViewPager2) bindings[2], (FragmentContainerView) bindings[8], (Toolbar) bindings[7]);
        this.setContainedBinding(this.includedLayout);
        this.title.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.retryButton.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, and it is handed back to _internalCallbackOnClick.
        this.mCallback = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 8 alone already forces every view-state
            // step and the listener step in executeBindings.
            this.mDirtyFlags = 8;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. Any other id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((MemberIdCardViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable MemberIdCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Bit 4 is inside the mask that executeBindings checks, so the next pass reads and
        // observes the new view model's LiveData.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view-state LiveData registered in executeBindings, and field 1 is
        // the included error layout. Unknown ids are ignored.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData) object, fieldId);
            case 1:
                return onErrorStateChanged((MemberIdCardStateBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onErrorStateChanged(MemberIdCardStateBinding ErrorState, int fieldId) {
        // Only a whole-object change marks bit 2. Any other field id returns false and asks for no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData viewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int dmcCardDrawable;
        boolean isLoading;
        boolean isViewPagerVisible;
        MemberIdCardResources errorState = null;
        DmcCardType dmcCardType = null;
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing the flags in one locked step means that changes
            // arriving while the views update set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewModel2 baseViewModel = this.mViewModel;
        // Mask 13 joins bits 1, 4 and 8. A change from the include alone (flags 2) gives 0 here,
        // so only the include rebinds at the end. Flags 4 give 4, so the view state is re-read.
        long viewStateFlags = dirtyFlags & 13;
        if (viewStateFlags != 0) {
            LiveData<Object> viewState = null;
            if (baseViewModel != null) {
                viewState = baseViewModel.getViewState();
            }
            // Moves the slot 0 observer onto the current LiveData, dropping any earlier one. A
            // null LiveData just removes the observer.
            updateLiveDataRegistration(0, viewState);
            MemberCardIDViewState currentViewState = null;
            if (viewState != null) {
                currentViewState = (MemberCardIDViewState) viewState.getValue();
            }
            if (currentViewState != null) {
                errorState = currentViewState.getErrorState();
                dmcCardType = currentViewState.getDmcCardType();
                isLoading = currentViewState.isLoading();
                isViewPagerVisible = currentViewState.isViewPagerVisible();
            } else {
                errorState = null;
                isViewPagerVisible = false;
                isLoading = false;
            }
            dmcCardDrawable = dmcCardType != null ? dmcCardType.getDrawableRes() : 0;
        } else {
            isViewPagerVisible = false;
            dmcCardDrawable = 0;
            isLoading = false;
        }
        if (viewStateFlags != 0) {
            this.includedLayout.setState(errorState);
            ViewBindingsKt.setDrawableStartCompat(this.title, dmcCardDrawable);
            ViewBindingsKt.setVisibleOrGone(this.subtitle, isLoading);
            ViewBindingsKt.setVisibleOrGone(this.pager, isViewPagerVisible);
        }
        if ((dirtyFlags & 8) != 0) {
            // Bit 8 comes only from invalidateAll, so the listener and the enableSwipe call with
            // false on the pager run once per full invalidation, not on every state change.
            retryButton.setOnClickListener(this.mCallback);
            MemberIdCardBindingAdapters.enableSwipe(pager, false);
        }
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no view model or no LiveData, the click is dropped. A LiveData that holds no value
        // passes null to onQrCodeClicked.
        MemberIdCardViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            LiveData<MemberCardIDViewState> viewState = viewModel.getViewState();
            if (viewState != null) {
                viewModel.onQrCodeClicked((MemberCardIDViewState) viewState.getValue());
            }
        }
    }
}
