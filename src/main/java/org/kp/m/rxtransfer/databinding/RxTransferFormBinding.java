/*
 * Binds the prescription transfer form. The root includes an alert layout, and the inner form
 * layout includes eight edit-text, multiline and banner layouts, each kept as a nested binding.
 * The only variable is an RxFormViewModel, whose viewState LiveData drives the refills-remaining
 * group, its labels and the spinner's content description. Changes arrive as bits in dirtyFlags
 * from three sources: setViewModel, invalidateAll, and onFieldChange for nested bindings and the
 * LiveData. executeBindings updates this binding's own views when the model or its state changed,
 * then runs every nested binding. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * pass on to all nine nested bindings.
 */
package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.BR;
import org.kp.m.rxtransfer.rxform.viewmodel.RxFormViewModel;
import org.kp.m.rxtransfer.rxform.viewmodel.RxFormViewState;

public class RxTransferFormBinding extends ActivityRxTransferFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x200 match local fields 0 to 9 in onFieldChange. 0x400 marks a new view model
     * and 0x800 marks a full invalidation.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout formLayout;

    static {
        // There are twenty-seven slots in all. Entry 0, the root, includes one layout in slot 14.
        // Entry 1, the form layout, includes eight layouts in slots 6 to 13, in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"invalid_character_layout"}, new int[]{14}, new int[]{R.layout.invalid_character_layout});
        sIncludes.setIncludes(1, new String[]{"rx_transfer_edit_text", "rx_transfer_edit_text", "rx_transfer_edit_text", "multi_line_rx_transfer_edit_text", "rx_transfer_alert_banner", "rx_transfer_edit_text", "rx_transfer_edit_text", "rx_transfer_edit_text"}, new int[]{6, 7, 8, 9, 10, 11, 12, 13}, new int[]{R.layout.rx_transfer_edit_text, R.layout.rx_transfer_edit_text, R.layout.rx_transfer_edit_text, R.layout.multi_line_rx_transfer_edit_text, R.layout.rx_transfer_alert_banner, R.layout.rx_transfer_edit_text, R.layout.rx_transfer_edit_text, R.layout.rx_transfer_edit_text});
        // Views that carry only an id are mapped to slots 15 to 26, after the bound and included
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 15);
        sViewsWithIds.put(R.id.guideline_left, 16);
        sViewsWithIds.put(R.id.guideline_right, 17);
        sViewsWithIds.put(R.id.transfer_rx_form_scroll_view, 18);
        sViewsWithIds.put(R.id.prescription_info_label, 19);
        sViewsWithIds.put(R.id.note_text, 20);
        sViewsWithIds.put(R.id.rx_duration_spinner, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(R.id.pharmacy_info_label, 23);
        sViewsWithIds.put(R.id.outside_pharmacy_group, 24);
        sViewsWithIds.put(R.id.delete_prescription, 25);
        sViewsWithIds.put(R.id.rx_launcher_save, 26);
    }

    public RxTransferFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 27 gives indices 0 to 26, which covers the highest slot the next constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public RxTransferFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local observable fields are reserved, one for each case in onFieldChange. Each
        // argument's slot index follows the include and id tables above.
        super(bindingComponent, root, 10
                , (AbstractRxEditTextBinding) bindings[11]
                , (AbstractRxEditTextBinding) bindings[12]
                , (TextView) bindings[25]
                , (View) bindings[22]
                , (AbstractRxEditTextBinding) bindings[13]
                , (Guideline) bindings[16]
                , (Guideline) bindings[17]
                , (Guideline) bindings[15]
                , (RxTransferEditTextBaseBinding) bindings[9]
                , (AbstractRxAlertBinding) bindings[14]
                , (TextView) bindings[20]
                , (Group) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[19]
                , (RxPharmacyQuestionBaseBinding) bindings[10]
                , (Group) bindings[4]
                , (TextView) bindings[2]
                , (AppCompatSpinner) bindings[3]
                , (AppCompatSpinner) bindings[21]
                , (Button) bindings[26]
                , (AbstractRxEditTextBinding) bindings[7]
                , (AbstractRxEditTextBinding) bindings[8]
                , (AbstractRxEditTextBinding) bindings[6]
                , (TextView) bindings[5]
                , (ScrollView) bindings[18]
        );
        // Each included layout's binding is attached as a child of this one. This binding then
        // drives them from invalidateAll, hasPendingBindings, setLifecycleOwner and
        // executeBindings.
        setContainedBinding(this.currentPharmacyNameLayout);
        setContainedBinding(this.currentPharmacyPhoneNumberLayout);
        setContainedBinding(this.extensionLayout);
        setContainedBinding(this.howDoYouTakeThisRxLayout);
        setContainedBinding(this.invalidCharacterLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The bound views in slots 0 to 5 have their tags cleared after mapping. The id-only views
        // in slots 15 to 26 are left as they are.
        this.rootLayout.setTag(null);
        this.formLayout = (ConstraintLayout) bindings[1];
        this.formLayout.setTag(null);
        setContainedBinding(this.addressSection);
        this.detailsGroup.setTag(null);
        this.detailsText.setTag(null);
        this.refillsRemainingSpinner.setTag(null);
        setContainedBinding(this.rxNumberLayout);
        setContainedBinding(this.rxStrengthLayout);
        setContainedBinding(this.rxnameLayout);
        this.spinnerLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits collapse into the full-invalidation
            // bit, which alone satisfies the 0xc80 mask in executeBindings. The nested bindings
            // are invalidated before the rebind is requested.
            dirtyFlags = 0x800L;
        }
        rxnameLayout.invalidateAll();
        rxNumberLayout.invalidateAll();
        rxStrengthLayout.invalidateAll();
        howDoYouTakeThisRxLayout.invalidateAll();
        addressSection.invalidateAll();
        currentPharmacyNameLayout.invalidateAll();
        currentPharmacyPhoneNumberLayout.invalidateAll();
        extensionLayout.invalidateAll();
        invalidCharacterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first. After that the nested bindings are asked
            // in turn, and the first one with work pending ends the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (rxnameLayout.hasPendingBindings()) {
            return true;
        }
        if (rxNumberLayout.hasPendingBindings()) {
            return true;
        }
        if (rxStrengthLayout.hasPendingBindings()) {
            return true;
        }
        if (howDoYouTakeThisRxLayout.hasPendingBindings()) {
            return true;
        }
        if (addressSection.hasPendingBindings()) {
            return true;
        }
        if (currentPharmacyNameLayout.hasPendingBindings()) {
            return true;
        }
        if (currentPharmacyPhoneNumberLayout.hasPendingBindings()) {
            return true;
        }
        if (extensionLayout.hasPendingBindings()) {
            return true;
        }
        if (invalidCharacterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted and any other id returns false. A value that is not an
        // RxFormViewModel throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((RxFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RxFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 lies inside the 0xc80 mask, so the next pass reads viewState from the new
            // model and registers that LiveData.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets each nested binding observe its own LiveData on the same
        // lifecycle as the form.
        super.setLifecycleOwner(lifecycleOwner);
        rxnameLayout.setLifecycleOwner(lifecycleOwner);
        rxNumberLayout.setLifecycleOwner(lifecycleOwner);
        rxStrengthLayout.setLifecycleOwner(lifecycleOwner);
        howDoYouTakeThisRxLayout.setLifecycleOwner(lifecycleOwner);
        addressSection.setLifecycleOwner(lifecycleOwner);
        currentPharmacyNameLayout.setLifecycleOwner(lifecycleOwner);
        currentPharmacyPhoneNumberLayout.setLifecycleOwner(lifecycleOwner);
        extensionLayout.setLifecycleOwner(lifecycleOwner);
        invalidCharacterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 9 each map to one observed object, and id 7 is the viewState LiveData
        // registered in executeBindings. A false result tells the caller that nothing was marked
        // for rebinding.
        switch (localFieldId) {
            case 0:
                return onChangeInvalidCharacters((AbstractRxAlertBinding) object, fieldId);
            case 1:
                return onChangeFieldDrug((RxTransferEditTextBaseBinding) object, fieldId);
            case 2:
                return onChangeFieldSig((RxTransferEditTextBaseBinding) object, fieldId);
            case 3:
                return onChangeFieldQuantity((RxTransferEditTextBaseBinding) object, fieldId);
            case 4:
                return onChangeMultilineView((RxTransferEditTextBaseBinding) object, fieldId);
            case 5:
                return onChangeRxSectionPharmacy((RxTransferEditTextBaseBinding) object, fieldId);
            case 6:
                return onChangeUseAddressSection((RxPharmacyQuestionBaseBinding) object, fieldId);
            case 7:
                return onChangeViewModelViewState((LiveData) object, fieldId);
            case 8:
                return onChangeFormField((RxTransferEditTextBaseBinding) object, fieldId);
            case 9:
                return onChangeUseOwnAddressSection((RxTransferEditTextBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeUseAddressSection(RxPharmacyQuestionBaseBinding UseAddressSection
            , int fieldId) {
        // Only a whole-object change (BR._all) is recorded. A change reported for a single
        // property returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFieldDrug(RxTransferEditTextBaseBinding FieldDrug
            , int fieldId) {
        // Local field 1. Its bit 0x2 lies outside 0xc80, so it marks the form as pending without
        // changing this binding's own views.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFieldQuantity(RxTransferEditTextBaseBinding FieldQuantity
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMultilineView(RxTransferEditTextBaseBinding MultilineView
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInvalidCharacters(AbstractRxAlertBinding InvalidCharacters
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFieldSig(RxTransferEditTextBaseBinding FieldSig
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRxSectionPharmacy(RxTransferEditTextBaseBinding RxSectionPharmacy
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelViewState(LiveData ViewModelViewState
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Fires when the registered viewState LiveData emits. Bit 0x80 is inside the 0xc80
                // mask, so the refills views are refreshed on the next pass.
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFormField(RxTransferEditTextBaseBinding FormField
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUseOwnAddressSection(RxTransferEditTextBaseBinding UseOwnAddressSection
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs in the meantime.
        BaseViewModel2 viewModel = this.viewModel;
        String selectRefillsRemainingAda = null;
        String timeFrameLabel = null;
        // These defaults apply when there is no view model or no state value: the group is hidden
        // and every label is null.
        boolean showRefillsRemainingBoolean = false;
        String refillsRemainingQuestionLabelString = null;
        RxFormViewState viewStateValue = null;
        LiveData<?> viewStateViewState = null;

        // viewModel.viewState, viewModel or full invalidation
        if ((dirtyFlags & 0xc80L) != 0) {
            // read viewModel.viewState
            if (viewModel != null) {
                viewStateViewState = viewModel.getViewState();
            }
            // Registers viewState as local field 7, so its emissions come back through
            // onFieldChange case 7 and set bit 0x80.
            updateLiveDataRegistration(7, viewStateViewState);

            // read viewModel.viewState.getValue()
            if (viewStateViewState != null) {
                // getValue() can be null before the LiveData holds a value, and the defaults above
                // then stay in place.
                viewStateValue = (RxFormViewState) viewStateViewState.getValue();
            }

            if (viewStateValue != null) {
                refillsRemainingQuestionLabelString = viewStateValue.getRefillsRemainingQuestionLabel();
                selectRefillsRemainingAda = viewStateValue.getSelectRefillsRemainingADA();
                showRefillsRemainingBoolean = viewStateValue.getShowRefillsRemaining();
                timeFrameLabel = viewStateValue.getTimeFrameLabel();
            }
        }
        // The same 0xc80 mask guards the view writes, so defaults are pushed when the model or its
        // value is missing. For example, after onChangeFieldDrug alone the flags are 0x2, both
        // blocks are skipped, and only the nested bindings below run.
        if ((dirtyFlags & 0xc80L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.detailsGroup, showRefillsRemainingBoolean);
            PharmacyBindingAdapters.textOrContentUnavailable(this.detailsText, refillsRemainingQuestionLabelString);
            PharmacyBindingAdapters.textOrContentUnavailable(this.spinnerLabel, timeFrameLabel);
            if (getBuildSdkInt() >= 4) {
                this.refillsRemainingSpinner.setContentDescription(selectRefillsRemainingAda);
            }
        }
        // Nested bindings are executed on every pass, in this fixed order, whether or not any of
        // this binding's own bits were set.
        executeBindingsOn(rxnameLayout);
        executeBindingsOn(rxNumberLayout);
        executeBindingsOn(rxStrengthLayout);
        executeBindingsOn(howDoYouTakeThisRxLayout);
        executeBindingsOn(addressSection);
        executeBindingsOn(currentPharmacyNameLayout);
        executeBindingsOn(currentPharmacyPhoneNumberLayout);
        executeBindingsOn(extensionLayout);
        executeBindingsOn(invalidCharacterLayout);
    }
}
