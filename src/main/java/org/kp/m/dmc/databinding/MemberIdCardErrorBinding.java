/*
 * Fills an error screen's title, message, action button and icon from a MemberIdCardResources
 * value, and shows the action button according to the view state held in MemberIdCardViewModel's
 * LiveData. The setters and the LiveData callback only OR bits into dirtyFlags under the lock and
 * request a rebind. executeBindings then takes and clears the flags, reads state, re-registers the
 * LiveData observer and applies view updates, each step gated by a mask. The click listener is
 * attached on a full invalidate and forwards clicks to the view model while one is set.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.generated.callback.OnClickCallback;
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources;
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel;
import org.kp.m.dmc.memberidcard.viewmodel.MemberCardIDViewState;

/**
 * Binds MemberIdCardResources resources to the error views. The action button's visibility
 * follows the view model's current view state. Dirty bits: 0x1 viewState LiveData changed, 0x2
 * state, 0x4 viewModel, 0x8 full invalidate.
 */
public class MemberIdCardErrorBinding extends MemberIdCardStateBinding implements OnClickCallback.OnClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdMap = null;
    public final View.OnClickListener actionClickListener;
    public long dirtyFlags = -1L;

    public MemberIdCardErrorBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: root at 0, icon at 1, message at 2, title at 3 and
        // button at 4. The second constructor passes them in the order the superclass constructor
        // expects.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public MemberIdCardErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which updateLiveDataRegistration uses
        // for the view state LiveData.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.Button) bindings[4], (android.widget.TextView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.messageView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed to the callback; _internalCallbackOnClick does not check it, since
        // this layout registers only this one listener.
        actionClickListener = new OnClickCallback(this, 1);
        // Sets 0x8 so the first pass runs every block, including attaching the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData<MemberCardIDViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(LiveData<MemberCardIDViewState> ViewStateLiveData, int fieldId) {
        // Only a whole-object change of the LiveData marks 0x1; returning true asks the framework
        // to schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than STATE and VIEW_MODEL return false, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        if (BindingVariables.STATE == variableId) {
            setState((MemberIdCardResources) variable);
        } else if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((MemberIdCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable MemberIdCardResources State) {
        this.state = State;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.STATE);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MemberIdCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean hasActionTxtRes = false;
        int errorIconSrc = 0;
        int mainTitleDesc = 0;
        int errorActionTxtRes = 0;
        int subTitleDesc = 0;
        MemberIdCardResources state;
        MemberIdCardViewModel viewModel;
        LiveData<?> ViewStateLiveData = null;
        MemberCardIDViewState viewStateGetValue = null;

        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        state = this.state;
        viewModel = this.viewModel;

        // 0xa is state (0x2) or full invalidate (0x8). If state is null, the four resource ids
        // stay 0 and are still applied below.
        if ((dirtyFlags & 0xaL) != 0) {

            if (state != null) {
                // read state.imageRes
                errorIconSrc = state.getImageRes();
                // read state.titleRes
                mainTitleDesc = state.getTitleRes();
                // read state.messageRes
                subTitleDesc = state.getMessageRes();
                // read state.actionTextRes
                errorActionTxtRes = state.getActionTextRes();
            }
        }
        // 0xd covers a LiveData change (0x1), a new view model (0x4) and a full invalidate (0x8).
        // For example, a lone setState leaves flags at 0x2, and 0x2 & 0xd is 0, so the button
        // visibility is not recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    ViewStateLiveData = viewModel.getViewState();
                }
                // Re-registering on each pass through this block moves the observer from the old
                // LiveData to the new one. With a null view model, null is registered and
                // hasActionTxtRes stays false.
                updateLiveDataRegistration(0, ViewStateLiveData);


                if (ViewStateLiveData != null) {
                    // read viewModel.viewState.getValue()
                    viewStateGetValue = (MemberCardIDViewState) ViewStateLiveData.getValue();
                }

                if (viewStateGetValue != null) {
                    // read viewModel.viewState.getValue().hasActionTextRes
                    hasActionTxtRes = viewStateGetValue.getHasActionTextRes();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingsKt.setVisibleWithTextOrGone(this.titleView, mainTitleDesc);
            ViewBindingsKt.setVisibleWithTextOrGone(this.actionButton, errorActionTxtRes);
            ViewBindingsKt.setVisibleWithTextOrGone(this.messageView, subTitleDesc);
            ViewBindingsKt.setImageSrc(this.iconView, errorIconSrc);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs after the text block, so on a pass where both masks match, this is the last
            // visibility call for the action button.
            ViewBindingsKt.setVisibleOrGone(this.actionButton, hasActionTxtRes);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Gated only by 0x8, so the listener is set once per full invalidate. It does not
            // depend on the view model, because the callback reads viewModel at click time.
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MemberIdCardViewModel viewModel = this.viewModel;

        // Clicks made while no view model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onErrorActionClicked();
        }
    }
}
