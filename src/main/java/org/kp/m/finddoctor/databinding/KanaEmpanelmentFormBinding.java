/*
 * Binds the empanelment form: the view model's LiveData of view state drives a radio group of
 * termination reasons, a footer text, and the visibility of an included question layout.
 * setViewModel marks a dirty bit and requests a rebind. executeBindings then registers the
 * LiveData as local field 1, so each new value comes back through onFieldChange, reads the state,
 * and works out visibilities through extra branch bits. The included binding is a contained child
 * that gets the same view model and lifecycle owner, is invalidated and rebound with this one, and
 * counts toward hasPendingBindings.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SwitchDoctorViewOptions;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewModel;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewState;

public class KanaEmpanelmentFormBinding extends FindDoctorProxyKanaFormBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 when the included binding changes, 2 for a new view state value, 4 when the view
     * model is set, 8 for invalidateAll; executeBindings adds 16 or 32 for isRegionSCAL false or
     * true and 64 or 128 for isRTEKanaEmpaneled false or true, only in its local copy.
     */
    public long mDirtyFlags;

    static {
        // 28 slots; the layout in slot 1 contains include_item_scal_empanelment_questions, whose
        // binding lands in slot 4, and slots 5 to 27 are views found by id.
        IncludedLayouts includes = new IncludedLayouts(28);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"include_item_scal_empanelment_questions"}, new int[]{4}, new int[]{R.layout.include_item_scal_empanelment_questions});
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.kana_form_scrollview, 5);
        sparseArray.put(R.id.manual_entry_layout, 6);
        sparseArray.put(R.id.doctor_for_tv, 7);
        sparseArray.put(R.id.manual_entry_helper_text_tv, 8);
        sparseArray.put(R.id.manual_entry_edittext, 9);
        sparseArray.put(R.id.manual_entry_example_tv, 10);
        sparseArray.put(R.id.manual_entry_count_tv, 11);
        sparseArray.put(R.id.doctor_for_bottom_divider, 12);
        sparseArray.put(R.id.new_member_tv, 13);
        sparseArray.put(R.id.new_member_radio_group, 14);
        sparseArray.put(R.id.new_member_yes, 15);
        sparseArray.put(R.id.radioBtn_divider, 16);
        sparseArray.put(R.id.new_member_no, 17);
        sparseArray.put(R.id.pcp_name_layout, 18);
        sparseArray.put(R.id.pcp_name_label, 19);
        sparseArray.put(R.id.pcp_name_edittext, 20);
        sparseArray.put(R.id.pcp_name_count_tv, 21);
        sparseArray.put(R.id.divider, 22);
        sparseArray.put(R.id.additional_comments_layout, 23);
        sparseArray.put(R.id.additional_comments_label, 24);
        sparseArray.put(R.id.additional_comments_edittext, 25);
        sparseArray.put(R.id.additional_comments_count_tv, 26);
        sparseArray.put(R.id.kana_form_continue_button, 27);
    }

    public KanaEmpanelmentFormBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 28, sIncludes, sViewsWithIds));
    }

    public KanaEmpanelmentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the count of observed local fields: 0 for the included binding
        // and 1 for the view state LiveData, matching onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[26], (EditText) bindings[25], (TextView) bindings[24], (LinearLayout) bindings[23], (View) bindings[22], (View) bindings[12], (TextView) bindings[7], (Button) bindings[27], (LinearLayout) bindings[1], (RelativeLayout) bindings[0], (ScrollView) bindings[5], (TextView) bindings[11], (EditText) bindings[9], (TextView) bindings[10], (TextView) bindings[8], (LinearLayout) bindings[6], (AppCompatRadioButton) bindings[17], (RadioGroup) bindings[14], (TextView) bindings[13], (AppCompatRadioButton) bindings[15], (TextView) bindings[21], (EditText) bindings[20], (TextView) bindings[19], (LinearLayout) bindings[18], (View) bindings[16], (RadioGroup) bindings[3], (TextView) bindings[2], (KanaEmpanelElementBinding) bindings[4]);
        this.mDirtyFlags = -1L;
        this.formContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.genderGroup.setTag(null);
        this.footerText.setTag(null);
        // Makes this binding the container of the included binding, so the child's rebind requests
        // are routed through this one.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // Replaces the initial -1 with bit 8, so the first pass binds everything.
        invalidateAll();
    }

    /**
     * Only a whole-object change marks bit 1; the true result lets the base class schedule a
     * rebind.
     */
    public final boolean onChangeScalQuestionsBinding(KanaEmpanelElementBinding scalQuestions, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks bit 2 when the LiveData emits, so the next pass rereads the state.
     */
    public final boolean onChangeViewStateLiveData(LiveData<KanaEmpanelmentViewState> viewStateLiveData, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks bit 4, tells property listeners about the viewModel variable and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable KanaEmpanelmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String footerTextString;
        long dirtyFlags;
        synchronized (this) {
            long dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            dirtyFlags = dirtyFlags2;
        }
        boolean scalQuestionsVisible = false;
        boolean footerVisible = false;
        SwitchDoctorViewOptions switchDoctorOptions = null;
        KanaEmpanelmentViewState viewState2 = null;
        int selectedReason = 0;
        boolean showGenderGroup = false;
        boolean newMember = false;
        boolean rteEmpaneled = false;
        boolean isRegionSCAL = false;
        List<TerminationReason> reasonsList = null;
        KanaEmpanelmentViewModel viewModel = this.viewModel;
        // 14 is bits 2, 4 and 8: a new state value, a new view model or a full invalidation.
        if ((dirtyFlags & 14) != 0) {
            LiveData<KanaEmpanelmentViewState> viewStateLiveData = viewModel != null ? viewModel.getViewState() : null;
            // Registering on each such pass moves the observer to whatever LiveData the current
            // view model returns; a null view model registers null, which drops the observer.
            updateLiveDataRegistration(1, viewStateLiveData);
            // A null LiveData or value leaves every derived value at false, null or 0.
            viewState2 = viewStateLiveData != null ? viewStateLiveData.getValue() : null;
            if (viewState2 != null) {
                switchDoctorOptions = viewState2.getSwitchDoctorViewOptions();
                selectedReason = viewState2.getSelectedReason();
                rteEmpaneled = viewState2.isRTEKanaEmpaneled();
                reasonsList = viewState2.getReasonsList();
                isRegionSCAL = viewState2.isRegionSCAL();
            }
            if ((dirtyFlags & 14) != 0) {
                // The branch bits record which side of each flag was taken, so the next block
                // knows whether isNewMember is needed.
                dirtyFlags = rteEmpaneled ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            if ((dirtyFlags & 14) != 0) {
                dirtyFlags = isRegionSCAL ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            if (switchDoctorOptions != null) {
                footerTextString = switchDoctorOptions.getReasonOfChange();
            } else {
                footerTextString = null;
            }
        } else {
            footerTextString = null;
        }
        // 160 is bits 32 and 128, so isNewMember is read only for a SCAL region or an
        // RTE-empaneled state; showGenderGroup first holds !newMember, and only in the SCAL case.
        if ((dirtyFlags & 160) != 0) {
            newMember = viewState2 != null ? viewState2.isNewMember() : false;
            if ((dirtyFlags & 32) != 0) {
                showGenderGroup = !newMember;
            }
        }
        if ((dirtyFlags & 14) != 0) {
            // showGenderGroup is reused here as the included layout's visibility. Trace: a SCAL
            // region that is neither RTE empaneled nor a new member shows the radio group and
            // footer and hides the included root, while a non-SCAL, RTE-empaneled new member gives
            // the reverse.
            scalQuestionsVisible = isRegionSCAL && showGenderGroup;
            showGenderGroup = rteEmpaneled && newMember;
            footerVisible = scalQuestionsVisible;
        }
        if ((dirtyFlags & 14) != 0) {
            // The radio group and the footer text share one visibility: a SCAL region and not a
            // new member.
            ViewBindingsKt.setVisibleOrGone(this.genderGroup, footerVisible);
            // The radio buttons are rebuilt on every qualifying pass, even while the group is
            // gone.
            DoctorSearchBindingAdaptersKt.setRadioButtons((RadioGroup) this.genderGroup, reasonsList, selectedReason, viewModel);
            TextViewBindingAdapter.setText(this.footerText, footerTextString);
            ViewBindingsKt.setVisibleOrGone(this.footerText, footerVisible);
            ViewBindingsKt.setVisibleOrGone(this.headerBinding.getRoot(), showGenderGroup);
        }
        // 12 is bits 4 and 8, so the included binding gets the view model only when it changes or
        // on a full invalidation.
        if ((dirtyFlags & 12) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        // Runs the included binding's pending work after it has received its view model.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside both masks 14 and 12, so a full pass follows; the included binding
            // is invalidated too.
            this.mDirtyFlags = 8;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Switches on the local field ids counted in the constructor; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeScalQuestionsBinding((KanaEmpanelElementBinding) object, fieldId);
            case 1:
                return onChangeViewStateLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The LiveData registered in executeBindings is observed against this owner, and the
        // included binding gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; anything else returns false.
        if (BindingVariables.viewModel != variableId) {
            return false;
        }
        setViewModel((KanaEmpanelmentViewModel) variable);
        return true;
    }
}
