/*
 * Binds the front of the member ID card. A DmcFrontCardViewModel's LiveData view state drives the
 * sleeve text, the error panel, the landscape exit button and the included detail bindings, and a
 * click on the exit button calls back into the view model. setViewModel marks bit 0x10 and
 * requests a rebind. executeBindings reads viewState and registers it as observed field 0, so
 * later emissions set bit 0x1 and trigger a rebind. It then pushes the current
 * DmcFrontCardViewState into the views and child bindings. The three child bindings share this
 * binding's lifecycle owner, invalidation and pending checks, and they run at the end of every
 * pass.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.dmc.BR;
import org.kp.m.dmc.R;
import org.kp.m.dmc.generated.callback.OnClickCallback;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState;
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources;

public class MemberIdCardFrontBindingImpl extends FragmentDmcFrontCardBinding  implements OnClickCallback.OnClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine views are mapped. The view at index 0 hosts the error-view include at slot 4, and
        // the view at index 1 hosts the top and middle detail includes at slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_dmc_card_error_view"},
            new int[] {4},
            new int[] {R.layout.include_dmc_card_error_view});
        sIncludes.setIncludes(1, 
            new String[] {"include_member_id_card_front_details_top", "include_member_id_card_front_details_middle"},
            new int[] {5, 6},
            new int[] {R.layout.include_member_id_card_front_details_top,
                R.layout.include_member_id_card_front_details_middle});
        sViewsWithIds = new SparseIntArray();
        // The logo and the recycler view are found by their IDs and placed into slots 7 and 8.
        sViewsWithIds.put(R.id.dmc_kp_logo, 7);
        sViewsWithIds.put(R.id.dmc_front_recycler_view, 8);
    }
    /**
     * Bit 0x1 is the view-state LiveData, bits 0x2, 0x4 and 0x8 are set by the three child-binding
     * handlers, 0x10 is viewModel, and 0x20 is the full refresh that attaches the click listener.
     * The initial -1 sets all of them.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback1;

    public MemberIdCardFrontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MemberIdCardFrontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches local field IDs 0 to 3, which onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (MemberIdCardStateBinding) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (FrontDetailsTopBinding) bindings[6]
            , (PlanDetailsBaseBinding) bindings[5]
            , null
            );
        this.contentContainer.setTag(null);
        this.frontCardLayout.setTag(null);
        this.sleeveText.setTag(null);
        // setContainedBinding ties each included binding to this one, so their rebinds are driven
        // through this binding's pass.
        setContainedBinding(this.errorView);
        this.landscapeExitButton.setTag(null);
        setContainedBinding(this.frontCardTop);
        setContainedBinding(this.frontCardMiddle);
        setRootTag(root);
        // Source ID 1 identifies the exit-button click in _internalCallbackOnClick. The listener
        // object is created once here and attached in executeBindings only when bit 0x20 is set.
        mCallback1 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is kept. Because 0x31 includes 0x20, a full refresh both rereads the view
            // state and reattaches the click listener.
            mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so their content refreshes in the executeBindingsOn
        // calls at the end of the next pass.
        errorView.invalidateAll();
        frontCardMiddle.invalidateAll();
        frontCardTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, because this binding is the one that
        // executes its children.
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
        if (BR.viewModel == variableId) {
            setViewModel((DmcFrontCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DmcFrontCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
        frontCardMiddle.setLifecycleOwner(lifecycleOwner);
        frontCardTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true reports that the change affects this binding, so the base class schedules
        // a rebind; any other local field ID returns false.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData) object, fieldId);
            case 1 :
                return onMiddleDetailsChanged((FrontDetailsTopBinding) object, fieldId);
            case 2 :
                return onErrorViewChanged((MemberIdCardStateBinding) object, fieldId);
            case 3 :
                return onTopDetailsChanged((PlanDetailsBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(LiveData ViewStateObj, int fieldId) {
        // A LiveData emission reaches this handler with BR._all. It sets bit 0x1 so that the next
        // pass rereads viewState; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMiddleDetailsChanged(FrontDetailsTopBinding MiddleDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorViewChanged(MemberIdCardStateBinding ErrorView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTopDetailsChanged(PlanDetailsBaseBinding TopDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveData<Object> viewStateObj = null;
        BaseViewModel2 viewModel = this.viewModel;
        MemberIdCardResources viewStateErrorState = null;
        TextResource viewStateSetSleeve = null;
        boolean viewStateLandscapeExitButtonVisible = false;
        boolean viewStateHasError = false;
        boolean viewStateHasErrorXorTrue = false;
        DmcFrontCardViewState viewState = null;

        // Mask 0x31 is view state 0x1, viewModel 0x10 and full refresh 0x20. For example, after
        // setViewModel the flags hold 0x10, and 0x10 & 0x31 is nonzero, so the state is reread;
        // flags of only 0x2 skip this block and just run the children.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewStateObj = viewModel.getViewState();
                }
                // The LiveData is registered even when it is null, which replaces the previous
                // observation, so the old view model's state stops driving this binding.
                updateLiveDataRegistration(0, viewStateObj);

                if (viewStateObj != null) {
                    // read viewModel.viewState.getValue()
                    viewState = (DmcFrontCardViewState) viewStateObj.getValue();
                }

                // With no view state, errorState and setSleeve stay null, both flags stay false,
                // the negated hasError is true, and both detail bindings receive a null state.
                if(viewState != null) {
                        // read viewModel.viewState.getValue().errorState
                        viewStateErrorState = viewState.getErrorState();
                        // read viewModel.viewState.getValue().landscapeExitButtonVisible
                        viewStateLandscapeExitButtonVisible = viewState.isLandscapeExitButtonVisible();
                        // read viewModel.viewState.getValue().hasError
                        viewStateHasError = viewState.getHasError();
                        // read viewModel.viewState.getValue().setSleeve
                        viewStateSetSleeve = viewState.getSetSleeve();
                }

                // read !viewModel.viewState.getValue().hasError
                viewStateHasErrorXorTrue = !(viewStateHasError);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The error view gets hasError and the top details get its negation, so one of the two
            // is always passed true and the other false.
            TextResourceBindingsKt.setTextResource(this.sleeveText, viewStateSetSleeve);
            TextResourceBindingsKt.setVisibleOrGone(this.sleeveText, viewStateSetSleeve);
            ViewBindingsKt.setVisibleOrGone(this.errorView.getRoot(), viewStateHasError);
            this.errorView.setState(viewStateErrorState);
            ViewBindingsKt.setVisibleOrGone(this.landscapeExitButton, viewStateLandscapeExitButtonVisible);
            this.frontCardTop.setState(viewState);
            ViewBindingsKt.setVisibleOrGone(this.frontCardTop.getRoot(), viewStateHasErrorXorTrue);
            this.frontCardMiddle.setState(viewState);
        }
        // Bit 0x20 comes only from the initial -1 and from invalidateAll, so the listener is
        // attached on full refreshes rather than on every view-state change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.landscapeExitButton.setOnClickListener(mCallback1);
        }

        // The children run after their state was set above, so they bind this same pass's view
        // state.
        executeBindingsOn(errorView);
        executeBindingsOn(frontCardMiddle);
        executeBindingsOn(frontCardTop);
    }

    /**
     * sourceId is not checked, because mCallback1 (ID 1) is the only callback created here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        DmcFrontCardViewModel viewModel = this.viewModel;

        // If no view model is set, the click does nothing rather than calling exitLandscapeMode.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.exitLandscapeMode();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): frontCardTop
        flag 2 (0x4L): errorView
        flag 3 (0x8L): frontCardMiddle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
