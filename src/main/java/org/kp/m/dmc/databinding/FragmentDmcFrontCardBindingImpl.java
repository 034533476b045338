/*
 * Keeps the front of the member id card in step with a DmcFrontCardViewModel. setViewModel stores
 * the model and sets a dirty bit. executeBindings then reads the model's view-state LiveData,
 * registers to observe it, and pushes the logo, sleeve text, error state and visibility into the
 * views and the three included bindings. Each change source owns one bit of mDirtyFlags, guarded
 * by synchronized(this); executeBindings snapshots and clears those bits before deciding what to
 * update, then runs the includes' own pending bindings. A click on the top include's root calls
 * enterLandscapeMode on the current model.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.R;

public class FragmentDmcFrontCardBindingImpl extends FragmentDmcFrontCardBinding implements org.kp.m.dmc.generated.callback.OnClickCallback.OnClickHandler {
    /**
     * Slot 0's include lands in slot 6 and slot 3's two includes in slots 7 and 8; with the exit
     * button in slot 9 this gives ten slots, matching the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_dmc_card_error_view"},
                                    new int[] { 6 },
                                    new int[] { R.layout.include_dmc_card_error_view });
        sIncludes.setIncludes(3, new String[] {"include_member_id_card_front_details_top", "include_member_id_card_front_details_middle"},
                                    new int[] { 7, 8 },
                                    new int[] { R.layout.include_member_id_card_front_details_top,
                                    R.layout.include_member_id_card_front_details_middle });
        sViewsWithIds = new SparseIntArray();
        // The exit button has an id but no expression, so it is only mapped, to slot 9.
        sViewsWithIds.put(R.id.landscape_exit_button, 9);
    }
    /**
     * Built once in the constructor; it routes clicks back to _internalCallbackOnClick with source
     * id 1.
     */
    public final View.OnClickListener mCallback1;

    public FragmentDmcFrontCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentDmcFrontCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable fields, matching ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (MemberIdCardStateBinding) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (FrontDetailsTopBinding) bindings[8]
            , (PlanDetailsBaseBinding) bindings[7]
            , (NestedScrollView) bindings[2]
            );
        this.footerRecycler.setTag(null);
        this.contentContainer.setTag(null);
        this.kpLogo.setTag(null);
        this.frontCardLayout.setTag(null);
        this.sleeveText.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.errorView);
        setContainedBinding(this.frontCardTop);
        setContainedBinding(this.frontCardMiddle);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first
        // executeBindings can attach it.
        mCallback1 = new org.kp.m.dmc.generated.callback.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit: it is the only bit that attaches the click
                // listener, and it falls inside the 0x32 mask that reruns the view-state updates.
                mDirtyFlags = 0x20L;
        }
        // Includes are invalidated too, so the next pass rebinds their views as well as this
        // layout's.
        errorView.invalidateAll();
        frontCardMiddle.invalidateAll();
        frontCardTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts, since executeBindings runs their bindings too.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (frontCardMiddle.hasPendingBindings()) {
            return true;
        }
        if (frontCardTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is the model bit, inside the 0x32 mask, so the next pass reads the new model's
            // view state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The view-state LiveData registered in executeBindings is observed through this owner,
        // and each include gets the same one.
        errorView.setLifecycleOwner(lifecycleOwner);
        frontCardMiddle.setLifecycleOwner(lifecycleOwner);
        frontCardTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to a dirty bit: 0 top include 0x1, 1 view-state LiveData 0x2, 2
        // error include 0x4, 3 middle include 0x8. A true result tells the base class a rebind is
        // needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onFrontCardTopChanged((FrontDetailsTopBinding) object, fieldId);
            case 1 :
                return onViewStateChanged((LiveData) object, fieldId);
            case 2 :
                return onErrorViewChanged((MemberIdCardStateBinding) object, fieldId);
            case 3 :
                return onFrontCardMiddleChanged((PlanDetailsBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onFrontCardTopChanged(FrontDetailsTopBinding FrontCardTop, int fieldId) {
        // Only a whole-object change (_all) sets the bit; any other field id is ignored and
        // returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies inside the 0x32 mask, so each new LiveData value reruns the view-state updates.
     */
    public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorViewChanged(MemberIdCardStateBinding ErrorView, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFrontCardMiddleChanged(PlanDetailsBaseBinding FrontCardMiddle, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        // One read of the field serves the whole pass, even if setViewModel runs meanwhile.
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.viewModel;
        // 0x32 joins the full refresh (0x20), a new model (0x10) and a new LiveData value (0x2);
        // the include bits 0x1, 0x4 and 0x8 fall outside it. For example, dirtyFlags 0x14 masks to
        // 0x10, so the view state is read again.
        long viewStateDirtyFlags = dirtyFlags & 0x32L;
        List<org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState> viewStateDataFooterItemStates = null;
        boolean scrollViewVisible = false;
        org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState viewStateData;
        boolean viewStateDataNotNull;
        boolean viewStateDataHasError;
        String viewStateDataKpLogoUrl;
        TextResource viewStateDataSetSleeve;
        org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources viewStateDataErrorState;
        boolean viewStateDataIntSizeGreaterThan0;
        boolean viewStateDataErrorNot;
        if (viewStateDirtyFlags != 0) {
            LiveData viewState;
            if (viewModel != null) {
                viewState = viewModel.getViewState();
            } else {
                viewState = null;
            }
            // Points slot 1's observer at the current LiveData; a null model passes null, leaving
            // nothing observed.
            updateLiveDataRegistration(1, viewState);
            if (viewState != null) {
                viewStateData = (org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState) viewState.getValue();
            } else {
                viewStateData = null;
            }
            viewStateDataNotNull = viewStateData != null;
            if (viewStateDirtyFlags != 0) {
                // Records which branch was taken in the local copy only: 0x80 when the state is
                // present, 0x40 when it is missing.
                dirtyFlags |= viewStateDataNotNull ? 0x80L : 0x40L;
            }
            if (viewStateData != null) {
                viewStateDataHasError = viewStateData.getHasError();
                viewStateDataSetSleeve = viewStateData.getSetSleeve();
                viewStateDataErrorState = viewStateData.getErrorState();
                viewStateDataFooterItemStates = viewStateData.getFooterItemStates();
                viewStateDataKpLogoUrl = viewStateData.getKpLogoUrl();
            } else {
                viewStateDataSetSleeve = null;
                viewStateDataErrorState = null;
                viewStateDataKpLogoUrl = null;
                // A missing state counts as no error, so the no-error flag below comes out true.
                viewStateDataHasError = false;
            }
            viewStateDataErrorNot = !viewStateDataHasError;
            // A null footer list counts as size 0. A list of three items shows the footer
            // recycler; a null or empty list hides it.
            viewStateDataIntSizeGreaterThan0 = (viewStateDataFooterItemStates != null ? viewStateDataFooterItemStates.size() : 0) > 0;
        } else {
            // These defaults are never written to views, because the update block below checks the
            // same 0x32 mask.
            viewStateData = null;
            viewStateDataSetSleeve = null;
            viewStateDataErrorState = null;
            viewStateDataKpLogoUrl = null;
            viewStateDataHasError = false;
            viewStateDataErrorNot = false;
            viewStateDataIntSizeGreaterThan0 = false;
            viewStateDataNotNull = false;
        }
        long bindingDirtyFlags = 0x32L & dirtyFlags;
        if (bindingDirtyFlags != 0) {
            // A present state gives true; a null state has hasError false, so the no-error value
            // also gives true.
            scrollViewVisible = viewStateDataNotNull ? true : viewStateDataErrorNot;
        }
        if (bindingDirtyFlags != 0) {
            ViewBindingsKt.setVisibleOrGone(this.footerRecycler, viewStateDataIntSizeGreaterThan0);
            // The content container and the top and middle includes follow the no-error flag,
            // while the error include follows hasError, so exactly one of the two groups is shown.
            ViewBindingsKt.setVisibleOrGone(this.contentContainer, viewStateDataErrorNot);
            ViewBindingsKt.loadImage(this.kpLogo, viewStateDataKpLogoUrl);
            ViewBindingsKt.setVisibleOrGone(this.frontCardLayout, viewStateDataNotNull);
            TextResourceBindingsKt.setTextResource(this.sleeveText, viewStateDataSetSleeve);
            // One TextResource drives both the sleeve text and its visibility.
            TextResourceBindingsKt.setVisibleOrGone(this.sleeveText, viewStateDataSetSleeve);
            ViewBindingsKt.setVisibleOrGone(this.errorView.getRoot(), viewStateDataHasError);
            this.errorView.setState(viewStateDataErrorState);
            // Both includes receive the whole view state, which may be null.
            this.frontCardTop.setState(viewStateData);
            ViewBindingsKt.setVisibleOrGone(this.frontCardTop.getRoot(), viewStateDataErrorNot);
            this.frontCardMiddle.setState(viewStateData);
            ViewBindingsKt.setVisibleOrGone(this.frontCardMiddle.getRoot(), viewStateDataErrorNot);
            ViewBindingsKt.setVisibleOrGone(this.scrollView, scrollViewVisible);
        }
        // Only the full-refresh bit attaches the listener, so it is set after invalidateAll rather
        // than on every state change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.frontCardTop.getRoot().setOnClickListener(mCallback1);
        }
        // Runs after the setState calls above, so the includes apply those values in this same
        // pass.
        executeBindingsOn(errorView);
        executeBindingsOn(frontCardMiddle);
        executeBindingsOn(frontCardTop);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // With no model set the click does nothing; sourceId is not checked because only one
        // callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.enterLandscapeMode();
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20 before the
     * first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
