/*
 * Binds the reminder edit form's save button and an included footer row to an
 * UpdateReminderViewModel. Each of four events sets a bit in dirtyFlags and requests a rebind:
 * setting the view model, a change in its view-state LiveData, a footer change or a full
 * invalidation. executeBindings then takes and clears those bits. For bits 1, 4 or 8 it reads the
 * current view state to set the button's enabled state, text and content description, and it
 * always runs the footer's own bindings. A save click reaches _internalCallbackOnClick, which
 * forwards to the view model's onSaveClicked, and setLifecycleOwner also hands the owner to the
 * footer binding so that both can observe LiveData.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.data.model.aem.UpdateReminderScreen;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel;
import org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewState;

public class EditReminderFormBindingImpl extends UpdateReminderBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdsMap;

    static {
        // Five binding slots: 0 is the root, 1 the save button, 2 the footer layout included
        // inside the root's view, and 3 and 4 the recycler view and divider, which are found by id
        // through viewIdsMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"edit_text_invalid_character_layout"}, new int[]{2}, new int[]{R.layout.edit_text_invalid_character_layout});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.edit_reminder_recyclerview, 3);
        viewIdsMap.put(R.id.divider_view, 4);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener saveClickCallback;
    public long dirtyFlags;

    public EditReminderFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    public EditReminderFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 is the view-state LiveData and 1 is the
        // footer binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (View) bindings[4], (RecyclerView) bindings[3], (ImageTextRowBinding) bindings[2], (Button) bindings[1]);
        // All bits stay set only until invalidateAll below narrows them to the full-invalidation
        // bit 8.
        this.dirtyFlags = -1L;
        // Registering the footer lets its changes reach onFieldChange as local field 1.
        setContainedBinding(this.footerView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only one created, so _internalCallbackOnClick can ignore sourceId.
        this.saveClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The footer is invalidated too, so its own bindings rerun when executeBindingsOn reaches
        // it in the next pass.
        this.footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer also counts, because executeBindings runs it.
        if (this.footerView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((UpdateReminderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included footer can observe LiveData as well.
        this.footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable UpdateReminderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass call getViewState again and re-register the returned
            // LiveData.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((LiveData<UpdateReminderViewState>) object, fieldId);
            case 1 :
                return onIncludedBindingChanged((ImageTextRowBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData<UpdateReminderViewState> ViewState, int fieldId) {
        // Only a whole-object change (BR._all) from the LiveData marks bit 1; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludedBindingChanged(ImageTextRowBinding includedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 is outside mask 13, so a footer change leaves the save button alone and
                // only leads to the footer's own rebind through executeBindingsOn.
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive while views are
            // being updated set fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String saveButton;
        String saveButtonADA;
        boolean viewStateIsSaveButtonDisable;
        LiveData<UpdateReminderViewState> viewState;
        UpdateReminderViewState viewStatePeek;
        final UpdateReminderViewModel viewModel = this.mViewModel;
        UpdateReminderScreen updateReminderScreen = null;
        // Bits 1 (view state), 4 (view model) and 8 (invalidate all) refresh the save button
        if ((dirtyFlags & 13) != 0) {
            if (viewModel != null) {
                viewState = viewModel.getViewState();
            } else {
                viewState = null;
            }
            // Registering slot 0 moves observation to the current LiveData, or drops it when null,
            // so later values reach onViewStateChanged.
            updateLiveDataRegistration(0, viewState);
            if (viewState != null) {
                viewStatePeek = viewState.getValue();
            } else {
                viewStatePeek = null;
            }
            if (viewStatePeek != null) {
                viewStateIsSaveButtonDisable = viewStatePeek.isSaveButtonDisable();
            } else {
                viewStateIsSaveButtonDisable = false;
            }
            updateReminderScreen = viewStatePeek != null ? viewStatePeek.getContent() : null;
            // Negated because the state reports "disabled" while setEnabled wants "enabled"; with
            // a null view model the flag stays false, becomes true, and the button ends up enabled
            // with null text.
            viewStateIsSaveButtonDisable = !viewStateIsSaveButtonDisable;
            if (updateReminderScreen != null) {
                saveButton = updateReminderScreen.getSaveButton();
                saveButtonADA = updateReminderScreen.getSaveButtonADA();
            } else {
                saveButtonADA = null;
                saveButton = null;
            }
        } else {
            viewStateIsSaveButtonDisable = false;
            saveButtonADA = null;
            saveButton = null;
        }
        if ((dirtyFlags & 13) != 0) {
            this.saveButton.setEnabled(viewStateIsSaveButtonDisable);
            TextViewBindingAdapter.setText(this.saveButton, saveButton);
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.saveButton.setContentDescription(saveButtonADA);
            }
        }
        if ((dirtyFlags & 8) != 0) {
            // The listener is attached only on a full invalidation, because the same callback
            // object stays valid across every state change.
            this.saveButton.setOnClickListener(this.saveClickCallback);
        }
        // Runs the footer's pending bindings in this same pass.
        ViewDataBinding.executeBindingsOn(this.footerView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UpdateReminderViewModel viewModel = this.mViewModel;
        // With no view model set, a click does nothing.
        if (viewModel != null) {
            viewModel.onSaveClicked();
        }
    }
}
