/*
 * Binds the compose-message screen's layout to a ComposeEpicViewModel. It locates the root scroll
 * view, an inner constraint layout, six included sub-bindings and a toolbar, then keeps their
 * visibility, view models and click listeners in step with the model. The setters, the LiveData
 * listener and invalidateAll record changes as bits in mDirtyFlags. One executeBindings pass
 * applies them, after taking and clearing those bits under the object lock. The
 * confidential-visibility flag is read from the view model's LiveData, which is registered as
 * local field 0 so that its updates return through onFieldChange. Clicks on three included roots
 * come back through _internalCallbackOnClick and go to the view model when one is set.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewState;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class ComposeEpicMessageActivityBinding extends ComposeEpicMessageBinding implements OnClickCallback.ClickHandler {

    /**
     * Describes the six layouts included under slot 1; it is filled once in the static block and
     * read by mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their slot in the bindings array: the
     * note include at 2 and the toolbar at 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Click listener with source id 1 (sender action); executeBindings attaches it to
     * footerLayout's root.
     */
    @Nullable
    public final View.OnClickListener mCallback8;
    /**
     * Click listener with source id 3 (continue action); executeBindings attaches it to
     * contentLayout's root.
     */
    @Nullable
    public final View.OnClickListener mCallback9;
    /**
     * Click listener with source id 2 (recipient action); executeBindings attaches it to
     * attachmentsView's root.
     */
    @Nullable
    public final View.OnClickListener mCallback7;
    // Bit set of pending changes; reset by invalidateAll() in the constructor
    public long mDirtyFlags = -1L;

    static {
        // Ten slots in total: 0 is the root, 1 the inner layout, 2 and 9 come from sViewsWithIds,
        // and 3 to 8 are the includes listed below, in the same order as their layout names and
        // resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"include_compose_message_sender_header", "include_compose_epic_message_sender", "include_epic_message_receiver_header", "include_compose_epic_message_receiver", "include_compose_epic_optional_checkbox", "include_epic_compose_continue"},
                new int[]{3, 4, 5, 6, 7, 8},
                new int[]{R.layout.include_compose_message_sender_header, R.layout.include_compose_epic_message_sender, R.layout.include_epic_message_receiver_header, R.layout.include_compose_epic_message_receiver, R.layout.include_compose_epic_optional_checkbox, R.layout.include_epic_compose_continue});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose_epic_note_include, 2);
        sViewsWithIds.put(R.id.toolbar, 9);
    }

    public ComposeEpicMessageActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 10-entry array indexed as set up in
        // the static block; the next constructor unpacks it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ComposeEpicMessageActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields and must match cases 0 to 6 in
        // onFieldChange; each argument is cast from its fixed slot, so slot numbers here and in
        // the static block must agree.
        super(bindingComponent, root, 7, (ComposeEpicMessageButtonBinding) bindings[8],
                (SubjectTitleBinding) bindings[3], (EpicMessageBindingBase) bindings[4],
                (TextPairBinding) bindings[5], (ComposeEpicMessageBindingBase) bindings[6],
                (View) bindings[2], (ConfidentialViewersBinding) bindings[7], (Toolbar) bindings[9]);

        // Registers each include as a child of this binding, so the include's rebind requests are
        // routed through this one.
        setContainedBinding(this.contentLayout);
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        setContainedBinding(this.recipientsView);
        setContainedBinding(this.attachmentsView);
        setContainedBinding(this.progressView);
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the marker tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);

        // The integer is the source id that _internalCallbackOnClick switches on: 1 sender, 2
        // recipient, 3 continue. Field names do not follow these numbers, so go by the id.
        this.mCallback8 = new OnClickCallback(this, 1);
        this.mCallback9 = new OnClickCallback(this, 3);
        this.mCallback7 = new OnClickCallback(this, 2);

        // Must come last: it touches every contained binding assigned above and sets the
        // first-pass bit so the first executeBindings attaches listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the pending bits in one locked step, so a change that arrives during
        // binding is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData viewState = null;
        ComposeEpicViewState viewStateViewState = null;
        boolean viewStateIsConfidentialVisible = false;
        ComposeEpicViewModel viewModel = this.mViewModel;

        // 0x301 covers a full invalidation (0x200), a new view model (0x100) or a LiveData update
        // (0x1); any of these re-reads the state.
        if ((dirtyFlags & 0x301L) != 0) {

            if (viewModel != null) {
                viewState = viewModel.getViewState();
            }
            // Registering as local field 0 makes later LiveData emissions call onFieldChange case
            // 0. Passing null drops any previous registration, for example when the view model has
            // been cleared.
            updateLiveDataRegistration(0, viewState);


            if (viewState != null) {
                viewStateViewState = (ComposeEpicViewState) viewState.getValue();
            }


            // With no view model or no current value the flag stays false, and both views below
            // receive false.
            if (viewStateViewState != null) {
                viewStateIsConfidentialVisible = viewStateViewState.isConfidentialVisible();
            }
        }
        // Only a full invalidation sets 0x200, so listeners are attached on the first pass and
        // after each invalidateAll, not on every state change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.contentLayout.getRoot().setOnClickListener(this.mCallback9);
            this.footerLayout.getRoot().setOnClickListener(this.mCallback8);
            this.attachmentsView.getRoot().setOnClickListener(this.mCallback7);
        }
        // A new view model or a full invalidation pushes the current model, which may be null,
        // into three includes.
        if ((dirtyFlags & 0x300L) != 0) {


            this.contentLayout.setViewModel(viewModel);
            this.footerLayout.setViewModel(viewModel);
            this.attachmentsView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The divider and the progress include's root take the same flag: a state with
            // isConfidentialVisible true gives true to both; a false or missing state gives false
            // to both.
            ViewBindingsKt.setVisibleOrGone(this.divider, viewStateIsConfidentialVisible);
            ViewBindingsKt.setVisibleOrGone(this.progressView.getRoot(), viewStateIsConfidentialVisible);
        }


        // Includes are flushed on every pass, even when none of this binding's bits were set, so
        // their own pending changes are applied in the same call.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
        executeBindingsOn(recipientsView);
        executeBindingsOn(attachmentsView);
        executeBindingsOn(progressView);
        executeBindingsOn(contentLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR, so any pending bits are replaced by the full-refresh bit
            // alone; the 0x301 and 0x300 tests still match it, so one pass redoes everything.
            this.mDirtyFlags = 0x200L;
        }
        this.headerLayout.invalidateAll();
        this.footerLayout.invalidateAll();
        this.recipientsView.invalidateAll();
        this.attachmentsView.invalidateAll();
        this.progressView.invalidateAll();
        this.contentLayout.invalidateAll();
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's bits first, under the lock, then each include in turn; the
            // first one with pending work answers true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (recipientsView.hasPendingBindings()) {
            return true;
        }
        if (attachmentsView.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (BindingVariables.viewState == variableId) {
            setViewState((ComposeEpicViewState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((ComposeEpicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable ComposeEpicViewState ViewState) {
        // Only stores the state: no bit is set, and executeBindings reads confidential visibility
        // from the view model's LiveData rather than from this field.
        this.mViewState = ViewState;
    }

    @Override
    public void setViewModel(@Nullable ComposeEpicViewModel ViewModel) {
        this.mViewModel = ViewModel;

        synchronized (this) {
            // Bit 0x100 takes part in both the state re-read (0x301) and the view model hand-off
            // (0x300).
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Includes get the same owner, so the LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.footerLayout.setLifecycleOwner(lifecycleOwner);
        this.recipientsView.setLifecycleOwner(lifecycleOwner);
        this.attachmentsView.setLifecycleOwner(lifecycleOwner);
        this.progressView.setLifecycleOwner(lifecycleOwner);
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order: 0 is the view state LiveData and 1 to 6 are
        // the included bindings. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewStateData((LiveData) object, fieldId);
            case 1:
                return onChangeRecipientState((TextPairBinding) object, fieldId);
            case 2:
                return onChangeViewModelVisibility((ComposeEpicMessageButtonBinding) object, fieldId);
            case 3:
                return onChangeHeaderState((SubjectTitleBinding) object, fieldId);
            case 4:
                return onChangeSenderState((EpicMessageBindingBase) object, fieldId);
            case 5:
                return onChangeCheckboxState((ConfidentialViewersBinding) object, fieldId);
            case 6:
                return onChangeContinueState((ComposeEpicMessageBindingBase) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewStateData(LiveData ViewStateData, int fieldId) {
        // Only a whole-object change (BindingVariables.all) marks bit 0x1; returning true asks for
        // a rebind, and that pass re-reads the state.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRecipientState(TextPairBinding RecipientState, int fieldId) {
        // Same pattern for the include at local field 1, which marks 0x2; the handlers below use
        // 0x4, 0x8, 0x10, 0x20 and 0x40 in local-id order.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisibility(ComposeEpicMessageButtonBinding ViewModelVisibility, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeaderState(SubjectTitleBinding HeaderState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSenderState(EpicMessageBindingBase SenderState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCheckboxState(ConfidentialViewersBinding CheckboxState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeContinueState(ComposeEpicMessageBindingBase ContinueState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // Each case reads mViewModel at click time, so a model set after binding is used; with a
        // null model the click does nothing.
        switch (sourceId) {
            case 1: {
                ComposeEpicViewModel senderViewModel = this.mViewModel;
                int senderViewModelPresent = 0;
                senderViewModelPresent = ((senderViewModel != null) ? 1 : 0);
                if (senderViewModelPresent != 0) {
                    senderViewModel.OnSenderClicked();
                }
                break;
            }
            case 2: {
                ComposeEpicViewModel recipientViewModel = this.mViewModel;
                int recipientViewModelPresent = 0;
                recipientViewModelPresent = ((recipientViewModel != null) ? 1 : 0);
                if (recipientViewModelPresent != 0) {
                    recipientViewModel.OnRecipentClicked();
                }
                break;
            }
            case 3: {
                ComposeEpicViewModel continueViewModel = this.mViewModel;
                int continueViewModelPresent = 0;
                continueViewModelPresent = ((continueViewModel != null) ? 1 : 0);
                if (continueViewModelPresent != 0) {
                    continueViewModel.onContinueClicked();
                }
                break;
            }
        }
    }


}
