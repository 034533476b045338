/*
 * Binds an error panel to two inputs. A MemberIdCardResources supplies string resource ids for a
 * title, a message and an action label, and a DmcFrontCardViewModel's LiveData view state decides
 * whether the action button shows. Setters and the LiveData observer only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits and refreshes just the views whose
 * inputs changed. Taps on the action button go through errorActionListener to the view model's
 * onErrorActionClicked.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.generated.callback.OnClickCallback;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState;
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources;

public class DmcErrorBindingImpl extends MemberIdCardDetailBaseBinding implements OnClickCallback.OnClickHandler {

    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits are 0x1 for a view-state LiveData change, 0x2 for state set, 0x4 for view model
     * set and 0x8 for a full refresh. The constructor's invalidateAll replaces the initial -1 with
     * 0x8 alone.
     */
    public long mDirtyFlags = -1L;
    /**
     * A single listener built with callback id 1 that forwards clicks to _internalCallbackOnClick.
     */
    public final View.OnClickListener errorActionListener;

    public DmcErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DmcErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which holds the view model's view-state
        // LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (Button) bindings[3]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        titleView.setTag(null);
        actionButton.setTag(null);
        messageView.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        errorActionListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending partial bits become one full refresh; 0x8
            // lies inside every mask that executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this binding did not take the value; a
        // value of the wrong type fails the cast.
        if (BindingVariables.state == variableId) {
            setState((MemberIdCardResources) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((DmcFrontCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable MemberIdCardResources State) {
        this.state = State;
        synchronized (this) {
            // Example: with only this bit set, 0x2 & 0xa is 2, so the three texts rebind, while
            // 0x2 & 0xd is 0, so button visibility is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DmcFrontCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls only inside the 0xd mask, so a new view model re-reads and re-registers
            // the view state without touching the texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData<DmcFrontCardViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<DmcFrontCardViewState> ViewState, int fieldId) {
        // Only a change reported for the whole object marks bit 0x1 and returns true to ask for a
        // rebind; other field ids are ignored.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int stateTitleRes = 0;
        int stateMessageRes = 0;
        boolean ViewStateHasActionTextRes = false;
        int stateActionTextRes = 0;
        // Flags are copied and cleared under the lock, so changes arriving while this pass runs
        // set fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberIdCardResources state = this.state;
        DmcFrontCardViewModel viewModel = this.viewModel;
        LiveData<DmcFrontCardViewState> ViewStateViewState = null;
        DmcFrontCardViewState viewStateValue = null;

        if ((dirtyFlags & 0xaL) != 0) {

            // With a null state the three resource ids stay 0, and 0 is what setTextResource
            // receives.
            if (state != null) {
                // read state.titleRes
                stateTitleRes = state.getTitleRes();
                // read state.messageRes
                stateMessageRes = state.getMessageRes();
                // read state.actionTextRes
                stateActionTextRes = state.getActionTextRes();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    ViewStateViewState = viewModel.getViewState();
                }
                // Runs even when the view model is null, replacing the LiveData watched in slot 0
                // or dropping it.
                updateLiveDataRegistration(0, ViewStateViewState);

                if (ViewStateViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewStateValue = ViewStateViewState.getValue();
                }

                // A missing view model, LiveData or value leaves the flag false, and
                // setVisibleOrGone receives false.
                if (viewStateValue != null) {
                    // read viewModel.viewState.getValue().hasActionTextRes
                    ViewStateHasActionTextRes = viewStateValue.getHasActionTextRes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.setTextResource(this.titleView, stateTitleRes);
            ViewBindingsKt.setTextResource(this.actionButton, stateActionTextRes);
            ViewBindingsKt.setTextResource(this.messageView, stateMessageRes);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.actionButton, ViewStateHasActionTextRes);
        }
        // The listener is attached only on a full refresh because it does not change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(this.errorActionListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DmcFrontCardViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because 1 is the only callback id. viewModel is read into a
        // local once, so a concurrent setViewModel cannot null it between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onErrorActionClicked();
        }
    }
}
