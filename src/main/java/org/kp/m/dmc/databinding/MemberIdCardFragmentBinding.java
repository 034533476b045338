/*
 * Binds the member ID card fragment layout to a MemberIdCardViewModel, turning its view-state
 * value into the title, background, error include, loading subtitle, page tabs, QR button, pager
 * and back-card container. Setters and change callbacks OR bits into a dirty long and request a
 * rebind. executeBindings snapshots and clears those bits, reads the view state once and applies
 * every state-driven view in a single pass. A button click reaches onQrCodeClicked with the
 * current state, and the included error layout follows this binding's invalidation, lifecycle
 * owner and pending checks.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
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
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources;
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel;
import org.kp.m.dmc.memberidcard.viewmodel.MemberCardIDViewState;

public class MemberIdCardFragmentBinding extends MemberIdCardBinding implements OnClickCallback.OnClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a change from the error include, 2 a view-state LiveData change, 4 a new view
     * model and 8 a full invalidation. executeBindings also adds 16 or 32 to its local copy.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The error layout is included inside root slot 0 and fills binding slot 7.
        sIncludes.setIncludes(0, new String[] {"include_dmc_card_error_view"}, new int[] {7}, new int[] {R.layout.include_dmc_card_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }

    public MemberIdCardFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MemberIdCardFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 container, 1 title, 2 fragment container, 3 pager, 4 retry button, 5 tabs,
        // 6 subtitle, 7 error include, 8 app bar, 9 toolbar. Two local fields are observed.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[8], (MemberIdCardStateBinding) bindings[7], (TextView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TabLayout) bindings[5], (Button) bindings[4], (ViewPager2) bindings[3], (FragmentContainerView) bindings[2], (Toolbar) bindings[9]);
        this.setContainedBinding(this.includedLayout);
        this.title.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.tabs.setTag(null);
        this.retryButton.setTag(null);
        this.pager.setTag(null);
        this.fragmentContainer.setTag(null);
        this.setRootTag(root);
        this.mCallback = new OnClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 is enough, because 8 lies in mask 14 for all state-driven views and also
            // gates the click listener.
            this.mDirtyFlags = 8L;
        }

        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This still reports pending work when only the include is dirty, even if this binding's
        // own flags are clear.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is handled. Other ids return false and leave the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((MemberIdCardViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MemberIdCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in mask 14, so the next pass reads the new view model's LiveData and
            // re-registers its observer.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here field 0 is the error include and field 1 is the view-state LiveData registered by
        // executeBindings. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return this.onErrorStateChanged((MemberIdCardStateBinding) object, fieldId);
            case 1:
                return this.onViewStateChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onErrorStateChanged(MemberIdCardStateBinding ErrorState, int fieldId) {
        // Bit 1 lies outside mask 14, so a whole-object change from the include re-reads no view
        // state. Only the include's own bindings run at the end.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onViewStateChanged(LiveData viewState, int fieldId) {
        // A whole-object LiveData change sets bit 2, and that makes the next pass re-read the
        // state value.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseViewModel2 viewModel = this.mViewModel;
        // Mask 14 joins bits 2, 4 and 8. Flags 1 (include only) give 0, so none of the views below
        // change. Flags 2 give 2, so the state is read again.
        long viewStateFlags = dirtyFlags & 14L;
        DmcCardType dmcCardType = null;
        MemberCardIDViewState uiState = null;
        boolean noUi;
        int titleRes;
        int contentDescriptionRes;
        int backgroundColor;
        boolean cardHasError;
        boolean isQrCodeButtonVisible;
        MemberIdCardResources errorState;
        boolean isPageIndicatorVisible;
        boolean isViewpagerVisible;
        boolean isBackCardVisible;
        boolean currentCardNoError;
        int drawableRes;
        String qrCodeButtonText;
        if (viewStateFlags != 0L) {
            LiveData<Object> viewState = null;
            if (viewModel != null) {
                viewState = viewModel.getViewState();
            }

            // Moves the slot 1 observer onto the current LiveData. A null LiveData removes it.
            this.updateLiveDataRegistration(1, viewState);
            if (viewState != null) {
                uiState = (MemberCardIDViewState) viewState.getValue();
            }

            if (uiState != null) {
                dmcCardType = uiState.getDmcCardType();
                backgroundColor = uiState.getBackgroundColor();
                cardHasError = uiState.getHasError();
                isQrCodeButtonVisible = uiState.isQrCodeButtonVisible();
                qrCodeButtonText = uiState.getQrButtonText();
                errorState = uiState.getErrorState();
                isPageIndicatorVisible = uiState.isPageIndicatorVisible();
                isViewpagerVisible = uiState.isViewPagerVisible();
                isBackCardVisible = uiState.isBackCardVisible();
                currentCardNoError = uiState.getCurrentCardNoError();
            } else {
                qrCodeButtonText = null;
                errorState = null;
                backgroundColor = 0;
                cardHasError = false;
                isQrCodeButtonVisible = false;
                isPageIndicatorVisible = false;
                isViewpagerVisible = false;
                isBackCardVisible = false;
                currentCardNoError = false;
            }

            noUi = uiState == null;
            if ((dirtyFlags & 14L) != 0L) {
                // Without a view state the loading view is shown; otherwise the loading flag is read
                if (noUi) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (dmcCardType != null) {
                titleRes = dmcCardType.getStringRes();
                contentDescriptionRes = dmcCardType.getContentDescriptionRes();
                drawableRes = dmcCardType.getDrawableRes();
            } else {
                titleRes = 0;
                drawableRes = 0;
                contentDescriptionRes = 0;
            }
        } else {
            qrCodeButtonText = null;
            errorState = null;
            titleRes = 0;
            backgroundColor = 0;
            cardHasError = false;
            drawableRes = 0;
            noUi = false;
            contentDescriptionRes = 0;
            isQrCodeButtonVisible = false;
            isPageIndicatorVisible = false;
            isViewpagerVisible = false;
            isBackCardVisible = false;
            currentCardNoError = false;
        }

        // The state's loading flag is read only when bit 16 was added, which happens only when a
        // state value exists.
        boolean isLoading = (dirtyFlags & 16L) != 0L && uiState != null ? uiState.isLoading() : false;
        long bindFlags = dirtyFlags & 14L;
        // The subtitle shows when there is no state at all or when the state reports loading. For
        // example, a null uiState gives true, while a state with isLoading false gives false.
        boolean loadingVisible = bindFlags != 0L ? noUi ? true : isLoading : false;
        if (bindFlags != 0L) {
            // The error include is visible exactly when the state reports an error, and its
            // content comes from errorState on the next line.
            ViewBindingsKt.setVisibleOrGone(this.includedLayout.getRoot(), cardHasError);
            this.includedLayout.setState(errorState);
            // The title takes its text and content description from the card type's resources and
            // its start drawable from the card type. It shows only when currentCardNoError is
            // true, and it gets 0 ids when there is no card type.
            ViewBindingsKt.setTextOrEmpty(this.title, Integer.valueOf(titleRes));
            ViewBindingsKt.setContentDescriptionOrEmpty(this.title, contentDescriptionRes);
            ViewBindingsKt.setVisibleOrGone(this.title, currentCardNoError);
            ViewBindingsKt.setDrawableStartCompat(this.title, drawableRes);
            ViewBindingsKt.setBackgroundDrawable(this.container, backgroundColor);
            ViewBindingsKt.setVisibleOrGone(this.subtitle, loadingVisible);
            ViewBindingsKt.setVisibleOrGone(this.tabs, isPageIndicatorVisible);
            // The retry button takes its text and its visibility from the state's QR button
            // fields.
            TextViewBindingAdapter.setText(this.retryButton, qrCodeButtonText);
            ViewBindingsKt.setVisibleOrGone(this.retryButton, isQrCodeButtonVisible);
            ViewBindingsKt.setVisibleOrGone(this.pager, isViewpagerVisible);
            ViewBindingsKt.setVisibleOrGone(this.fragmentContainer, isBackCardVisible);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The listener is attached only on a full invalidation, so state changes never set it
            // again.
            this.retryButton.setOnClickListener(this.mCallback);
        }

        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no view model or no LiveData, the click is dropped. A LiveData without a value
        // sends null to onQrCodeClicked.
        MemberIdCardViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            LiveData<MemberCardIDViewState> viewState = viewModel.getViewState();
            if (viewState != null) {
                viewModel.onQrCodeClicked((MemberCardIDViewState) viewState.getValue());
            }
        }
    }
}
