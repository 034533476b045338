/*
 * Binds the multi-factor preference body item: two radio buttons with subtitle labels, a footer
 * text and a continue button, driven by a MfaPreferenceBodyItemState, with clicks routed to a
 * MfaPreferenceViewModel. The setters store a variable, set its dirty bit (0x1 for the item state,
 * 0x2 for the view model) and request a rebind. executeBindings copies the item state's texts and
 * risk-adaptive flag onto the views and, only on a full invalidation, attaches the three click
 * listeners. Each listener carries a source id that _internalCallbackOnClick switches on to set
 * the risk-adaptive choice or call updateMfaAdaptivePref.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.R;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.mfa.view.itemstate.MfaPreferenceBodyItemState;
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel;

public class MfaPreferenceBindingImpl extends ItemMfaPreferenceBodyBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the radio group is found by id, at slot 7 of the 8 binding slots; the other views
        // sit in slots 1 to 6 and are located by their binding tags.
        viewIdMap.put(R.id.options_radioGroup, 7);
    }

    /**
     * Created once in the constructor and reused on every bind; ids 1, 2 and 3 are the source ids
     * _internalCallbackOnClick switches on.
     */
    public final View.OnClickListener option1ClickListener;
    public final View.OnClickListener option2ClickListener;
    public final View.OnClickListener updateButtonClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4.
     */
    public long dirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MfaPreferenceBindingImpl(@Nullable DataBindingComponent bindComponent, @NonNull View root) {
        this(bindComponent, root, ViewDataBinding.mapBindings(bindComponent, root, 8, sIncludes, viewIdMap));
    }

    public MfaPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.RadioButton) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.RadioButton) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.RadioGroup) bindings[7],
                (android.widget.TextView) bindings[1],
                (android.widget.Button) bindings[6]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionOneButton.setTag(null);
        this.optionOneLabel.setTag(null);
        this.optionTwoButton.setTag(null);
        this.optionTwoLabel.setTag(null);
        this.footerText.setTag(null);
        this.continueButton.setTag(null);
        setRootTag(root);
        // listeners
        option1ClickListener = new org.kp.m.settings.generated.callback.ViewClickListener(this, 1);
        option2ClickListener = new org.kp.m.settings.generated.callback.ViewClickListener(this, 2);
        updateButtonClickListener = new org.kp.m.settings.generated.callback.ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-invalidate bit, and it is the only bit that attaches the click
            // listeners in executeBindings.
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
        // Returns false for unknown ids so the caller knows this layout ignored the variable.
        if (SettingsBR.itemState == variableId) {
            setItemState((MfaPreferenceBodyItemState) variable);
        } else if (SettingsBR.viewModel == variableId) {
            setViewModel((MfaPreferenceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable MfaPreferenceBodyItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MfaPreferenceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is set here, but executeBindings writes no view for it alone, since the view
            // model is read only when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets setters called during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemStateOption2Subtitle = null;
        java.lang.String itemStateHeader = null;
        java.lang.String itemStateOption1 = null;
        java.lang.String itemStateUpdateButton = null;
        java.lang.String itemStateOption1Subtitle = null;
        org.kp.m.settings.mfa.view.itemstate.MfaPreferenceBodyItemState itemState = this.itemState;
        java.lang.String itemStateOption2 = null;
        boolean itemStateMfaRiskAdaptiveTrueValueFalse = false;
        boolean itemStateMfaRiskAdaptive = false;

        // Mask 0x5 rebinds the texts and checks on a new item state or a full invalidation, but
        // not on a view-model change alone.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemState != null) {
                // read itemState.option2Subtitle
                itemStateOption2Subtitle = itemState.getOption2Subtitle();
                // read itemState.header
                itemStateHeader = itemState.getHeader();
                // read itemState.mfaRiskAdaptive
                itemStateMfaRiskAdaptive = itemState.getMfaRiskAdaptive();
                // read itemState.option1Subtitle
                itemStateOption1Subtitle = itemState.getOption1Subtitle();
                // read itemState.option2
                itemStateOption2 = itemState.getOption2();
                // read itemState.option1
                itemStateOption1 = itemState.getOption1();
                // read itemState.updateButton
                itemStateUpdateButton = itemState.getUpdateButton();
            }
            // the second option is checked whenever the first one is not
            itemStateMfaRiskAdaptiveTrueValueFalse = !itemStateMfaRiskAdaptive;
        }
        // With a null item state every text is null and the flag stays false, so option one is
        // unchecked and option two checked; with mfaRiskAdaptive true it is the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionOneButton, itemStateMfaRiskAdaptive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionOneButton, itemStateOption1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionOneLabel, itemStateOption1Subtitle);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionTwoButton, itemStateMfaRiskAdaptiveTrueValueFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionTwoButton, itemStateOption2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionTwoLabel, itemStateOption2Subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, itemStateHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, itemStateUpdateButton);
        }
        // Listeners are attached only on bit 0x4, so they are set on the first bind after
        // construction or invalidateAll and reused afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.optionOneButton.setOnClickListener(option1ClickListener);
            this.optionTwoButton.setOnClickListener(option2ClickListener);
            this.continueButton.setOnClickListener(updateButtonClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model once into a local, so a concurrent setViewModel cannot
        // swap it between the null check and the call. A click while no view model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Option one selects the risk-adaptive choice; option two below clears it.
                    viewModel.setIsMfaRiskAdaptiveValue(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setIsMfaRiskAdaptiveValue(false);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The continue button passes no value; updateMfaAdaptivePref is called with
                    // nothing read from the views.
                    viewModel.updateMfaAdaptivePref();
                }
                break;
            }
        }
    }
}
