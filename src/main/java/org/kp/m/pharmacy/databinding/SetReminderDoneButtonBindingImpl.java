/*
 * Binds a single text view that acts as the done button of the set-reminder screen. The view
 * model's view-state LiveData is registered as observed field 0. An emission marks bit 1 through
 * onViewStateChanged, and setViewModel marks bit 2. Either one leads executeBindings to read the
 * done title and its accessibility text from the current state's content model. A click listener
 * built with source id 1 sends taps to _internalCallbackOnClick, which passes the current
 * view-state value to the view model.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderContentModel;
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel;
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewState;

public class SetReminderDoneButtonBindingImpl extends SetReminderItemBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;

    @NonNull
    public final View.OnClickListener doneClickListener;

    // Bit 1: view state LiveData changed, bit 2: view model changed, bit 4: full rebind.
    public long dirtyFlags = -1L;

    /**
     * Creates an instance of SetReminderDoneButtonBindingImpl.
     *
     * @param bindingComponent Binding Component
     * @param root             Root View
     */
    public SetReminderDoneButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot: index 0 holds the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }

    /**
     * Constructor of SetReminderDoneButtonBindingImpl.
     * @param bindingComponent Binding Component
     * @param root             Root View
     * @param bindings         Views mapped from the layout
     */
    public SetReminderDoneButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot in the base class, which holds the view-state
        // LiveData.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[0]);

        textView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first full rebind has a listener to
        // attach.
        doneClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone forces every branch of executeBindings, so earlier bits can be
            // overwritten.
            dirtyFlags = 4;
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
        // Only the view model is a variable here. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SetReminderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetReminderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls inside mask 7, so a new view model re-reads the LiveData and
            // re-registers it.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view-state LiveData, is observed. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((androidx.lifecycle.LiveData<SetReminderViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<SetReminderViewState> viewState, int fieldId) {
        // Only a whole-object change (BR._all, which LiveData emissions use) marks bit 1.
        // Returning true makes the base class request a rebind.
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
        long dirtyFlagsCopy;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        SetReminderViewModel viewModel = this.viewModel;
        LiveData<SetReminderViewState> viewState = null;
        SetReminderViewState setReminderViewState = null;
        String doneTitle = null;
        SetReminderContentModel contentModel = null;
        String doneTitleADA = null;

        // Mask 7 covers all three bits. The chained null checks leave doneTitle and doneTitleADA
        // null if the view model, the LiveData, its value or the content model is missing, so the
        // text is cleared.
        if ((dirtyFlagsCopy & 7) != 0) {
            if (viewModel != null) {
                viewState = viewModel.getViewState();
            }
            // The LiveData is re-registered on each pass, so a new view model's LiveData replaces
            // the old observer. Passing null drops the observation.
            updateLiveDataRegistration(0, viewState);

            if (viewState != null) {
                setReminderViewState = viewState.getValue();
            }
            if (setReminderViewState != null) {
                contentModel = setReminderViewState.getContentModel();
            }
            if (contentModel != null) {
                doneTitle = contentModel.getDoneTitle();
                doneTitleADA = contentModel.getDoneTitleADA();
            }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlagsCopy & 4) != 0) {
            this.textView.setOnClickListener(this.doneClickListener);
        }

        if ((dirtyFlagsCopy & 7) != 0) {
            // setContentDescription exists from API 4 on, so builds below that skip it.
            if (getBuildSdkInt() >= 4) {
                this.textView.setContentDescription(doneTitleADA);
            }
            TextViewBindingAdapter.setText(this.textView, doneTitle);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        SetReminderViewModel viewModel = this.viewModel;
        // This is true when a view model is set. A tap with none does nothing.
        boolean viewModelNull = (viewModel) != null;

        if (viewModelNull) {
            LiveData<SetReminderViewState> viewState = viewModel.getViewState();
            boolean viewStateNull = (viewState) != null;
            if (viewStateNull) {

                // The LiveData value is read at tap time and may be null if nothing has been set
                // yet.
                viewModel.updateRTTSchedules(viewState.getValue());
            }
        }
    }
}
