/*
 * Binds the reminder-frequency header to a HeaderItemState and a ReminderFrequencyViewModel, and
 * hosts an included repeat-on layout that receives the same item state and view model. Setters and
 * change callbacks set bits in mDirtyFlags (0x1 view-state LiveData, 0x2 included layout, 0x4 item
 * state, 0x8 view model, 0x10 full refresh) and request a rebind. executeBindings copies those
 * bits, reads only the values they make stale, updates the views, then runs the included binding's
 * own pass. The view model's LiveData is observed in local field slot 0, so a new view-state value
 * comes back through onFieldChange and refreshes the calendar icon description.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.data.model.aem.EditReminderFrequencyScreen;
import org.kp.m.pharmacy.generated.callback.ItemSelectedCallback;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.SetReminderFrequencyViewState;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState;
import org.kp.m.widget.KPEditText;

public class ReminderFrequencyBinding extends ItemFrequencyHeaderBinding implements ItemSelectedCallback.ItemSelectedHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Index 0, the root, includes one layout, include_frequency_repeat_on_layout, at binding
        // slot 7; 8 is the size of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"include_frequency_repeat_on_layout"},
                new int[]{7},
                new int[]{R.layout.include_frequency_repeat_on_layout});
        // Every bound view is reached through binding tags or the include, so no id lookup table
        // is needed.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final AdapterViewBindingAdapter.OnItemSelected itemSelectedListener;
    public long mDirtyFlags = -1L;

    public ReminderFrequencyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ReminderFrequencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields: slot 0 for the view-state LiveData and slot 1
        // for the included layout, matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (AppCompatImageView) bindings[1], (KPEditText) bindings[5], (RelativeLayout) bindings[4],
                (AppCompatSpinner) bindings[6], (ReminderFrequencyItemBinding) bindings[7], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.iconImage.setTag(null);
        this.frequencyInput.setTag(null);
        this.container.setTag(null);
        this.frequencySpinner.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the included binding, so the included binding's
        // rebind requests go through this one.
        setContainedBinding(this.includedBinding);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        itemSelectedListener = new ItemSelectedCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full refresh also invalidates the included layout, so both redraw in the next
            // pass.
            mDirtyFlags = 16;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemstate == variableId) {
            setItemstate((HeaderItemState) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((ReminderFrequencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemstate(@Nullable HeaderItemState Itemstate) {
        this.itemstate = Itemstate;
        synchronized(this) {
            // Bit 0x4 falls inside both item-state masks (0x1c and 0x14), so it refreshes the
            // texts, spinner, included layout and frequency input.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemstate);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable ReminderFrequencyViewModel Viewmodel) {
        this.viewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 re-reads the view-state LiveData (mask 0x19), recomputes the frequency input
            // text (mask 0x1c) and hands the new view model to the included layout (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData under the same owner as this binding.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((LiveData) object, fieldId);
            case 1 :
                return onChangeFrequencyRepeatOnLayout((ReminderFrequencyItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFrequencyRepeatOnLayout(ReminderFrequencyItemBinding ViewRoot, int fieldId) {
        // Only a whole-object change (BR._all) is handled; returning true tells the base binding
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewState(LiveData ViewState, int fieldId) {
        // A new value posted to the observed view-state LiveData arrives here, and bit 0x1 makes
        // the next pass re-read calendarADA.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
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
        HeaderItemState itemState = this.itemstate;
        ReminderFrequencyViewModel viewModel = this.viewmodel;
        // Mask 0x1c combines item state (0x4), view model (0x8) and full refresh (0x10), because
        // the frequency input text depends on both objects.
        long itemStateDirtyFlags = 0x1cL & dirtyFlags;
        List<String> itemStateSpinnerItems = null;
        java.lang.String itemStateSubHeaderText = null;
        java.lang.String contentCalendarADA = null;
        java.lang.String itemStateTitleText = null;
        java.lang.String itemStateFrequencyADA = null;
        java.lang.String viewModelSetFrequencyEdittextTextItemStateDifference = null;
        int itemStateDifference = 0;
        boolean repeatOnLayoutVisible = false;
        int itemStateSelectedFrequencyType = 0;

        if (itemStateDirtyFlags != 0) {
            // 0x14 is item state or full refresh, and the values below depend on item state alone.
            // With a null item state the selected type stays 0, so the repeat-on layout is hidden
            // and the spinner selects position 0.
            if ((dirtyFlags & 0x14L) != 0) {
                if (itemState != null) {
                    // read itemState.subHeaderText
                    itemStateSubHeaderText = itemState.getSubHeaderText();
                    // read itemState.frequencyADA
                    itemStateFrequencyADA = itemState.getFrequencyADA();
                    // read itemState.titleText
                    itemStateTitleText = itemState.getTitleText();
                    // read itemState.spinnerItems
                    itemStateSpinnerItems = itemState.getSpinnerItems();
                    // read itemState.selectedFrequencyType
                    itemStateSelectedFrequencyType = itemState.getSelectedFrequencyType();
                }
                // the repeat-on section is shown only for frequency type 1
                repeatOnLayoutVisible = itemStateSelectedFrequencyType == 1;
            }
            // difference is read whenever either object changes, because it is the argument to the
            // view model's text formatter below.
            if (itemState != null) {
                // read itemState.difference
                itemStateDifference = itemState.getDifference();
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 is view state, view model or full refresh; a new view model brings a different
            // LiveData, so the registration has to be redone.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewState = null;
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewState = viewModel.getViewState();
                }
                // Registers the LiveData in slot 0 so later value changes reach onChangeViewState.
                // The null checks below leave contentCalendarADA null if the view model, the value
                // or its content is missing.
                updateLiveDataRegistration(0, viewState);

                SetReminderFrequencyViewState viewStateValue = null;
                if (viewState != null) {
                    // read viewModel.viewState.value
                    viewStateValue = (SetReminderFrequencyViewState) viewState.getValue();
                }

                EditReminderFrequencyScreen contentViewState = null;
                if (viewStateValue != null) {
                    // read viewModel.viewState.value.content
                    contentViewState = viewStateValue.getContent();
                }

                if (contentViewState != null) {
                    // read viewModel.viewState.value.content.calendarADA
                    contentCalendarADA = contentViewState.getCalendarADA();
                }
            }
            // Example: difference 3 goes through setFrequencyEdittextText(3), and the returned
            // string is shown in frequencyInput. With no view model the input text is set to null.
            if (itemStateDirtyFlags != 0 && viewModel != null) {
                // read viewModel.setFrequencyEdittextText(itemState.difference)
                viewModelSetFrequencyEdittextTextItemStateDifference = viewModel.setFrequencyEdittextText(itemStateDifference);
            }
        }
        // setContentDescription needs API level 4, so each accessibility assignment here is
        // guarded.
        if ((dirtyFlags & 0x19L) != 0 && getBuildSdkInt() >= 4) {
            this.iconImage.setContentDescription(contentCalendarADA);
        }
        if (itemStateDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.frequencyInput, viewModelSetFrequencyEdittextTextItemStateDifference);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.container.setContentDescription(itemStateFrequencyADA);
                this.subtitleText.setContentDescription(itemStateTitleText);
            }
            // Entries are set before the selection so the position refers to the new list.
            // selectedFrequencyType doubles as the spinner index: type 1 selects the second entry
            // and also shows the repeat-on layout.
            AbsSpinnerBindingAdapter.setEntries(this.frequencySpinner, itemStateSpinnerItems);
            AdapterViewBindingAdapter.setSelectedItemPosition(this.frequencySpinner, itemStateSelectedFrequencyType);
            // The included layout receives the same item state and is shown only when
            // repeatOnLayoutVisible is true.
            this.includedBinding.setItemstate(itemState);
            ViewBindingsKt.setVisibleOrGone(this.includedBinding.getRoot(), repeatOnLayoutVisible);
            TextViewBindingAdapter.setText(this.titleText, itemStateSubHeaderText);
            TextViewBindingAdapter.setText(this.subtitleText, itemStateTitleText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh, since the callback object never changes; the two
            // null arguments leave the nothing-selected and attribute-changed hooks unset.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.frequencySpinner, itemSelectedListener, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.includedBinding.setViewmodel(viewModel);
        }
        // Runs after the item state and view model have been pushed into the included binding, so
        // it binds those new values in the same pass.
        executeBindingsOn(includedBinding);
    }

    // listener methods
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // itemState
        HeaderItemState itemState = this.itemstate;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ReminderFrequencyViewModel viewModel = this.viewmodel;

        // Locals keep concurrent setter calls from changing the values mid-call. callbackArg_2 is
        // the selected position, which is forwarded with the current item state; nothing happens
        // without a view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemSelectedListenerForSpinner(callbackArg_2, itemState);
        }
    }
}
