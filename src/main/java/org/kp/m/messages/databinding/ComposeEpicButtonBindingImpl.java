/*
 * Binds one Button to a compose-message view model: the button's clickable and enabled states and
 * its background color come from the view state LiveData that the view model exposes. Setters and
 * LiveData callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits, re-registers the LiveData as observed field 0, reads its current value
 * and pushes it onto the button. Every pending bit leads to the same full update, so any change
 * refreshes all three button properties.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.kp.app.messages.BR;

public class ComposeEpicButtonBindingImpl extends ComposeEpicMessageButtonBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    /**
     * Pending-change bits, as listed in the flag mapping at the end; the -1 start value is
     * overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = null;
    }

    public ComposeEpicButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public ComposeEpicButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view state LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[0]
        );
        // Clears the tag that mapBindings used to locate the button.
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, which alone satisfies the 0x7 mask in executeBindings
            // and forces a full bind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted and any other id returns false; a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field; unknown slots return false, so no rebind is
                // requested.
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewState> ViewState, int fieldId) {
        // LiveData value changes arrive with BR._all; other field ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a setter while bindings run are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewStateGetButtonState = false;
        androidx.lifecycle.LiveData<?> viewStateGet = null;
        org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewState viewState = null;
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.mViewModel;
        int colorValueInt = 0;
        int viewStateGetBackgroundTint = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getViewState()
                    viewStateGet = viewModel.getViewState();
                }
                // Registering on each pass moves observation to the current LiveData, or drops it
                // when the view model or its LiveData is null.
                updateLiveDataRegistration(0, viewStateGet);


                if (viewStateGet != null) {
                    // read viewState.getValue()
                    viewState = (org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewState) viewStateGet.getValue();
                }

            // getBackgroundTint() is used as a color resource id and resolved through the root
            // view's Context; without a view state the button ends up neither clickable nor
            // enabled.
            if (viewState != null) {
                // read viewState.getButtonState()
                viewStateGetButtonState = viewState.getButtonState();
                // read viewState.getBackgroundTint()
                viewStateGetBackgroundTint = viewState.getBackgroundTint();
            }


            // read context.getColor(viewState.getBackgroundTint())
            colorValueInt = getRoot().getContext().getColor(viewStateGetBackgroundTint);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.actionButton.setClickable(viewStateGetButtonState);
            // The resolved color is applied twice: as a ColorDrawable background here and as a
            // single-color tint list below.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, androidx.databinding.adapters.Converters.convertColorToDrawable(colorValueInt));
            this.actionButton.setEnabled(viewStateGetButtonState);
            // setBackgroundTintList exists only from API 21, so older devices get just the plain
            // background.
            if (getBuildSdkInt() >= 21) {
                {
                    this.actionButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorValueInt));
                }
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
