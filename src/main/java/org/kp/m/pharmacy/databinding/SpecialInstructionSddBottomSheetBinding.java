/*
 * Maps the SDD special-instruction bottom sheet layout to typed fields: two buttons, a
 * RecyclerView, several text views, a Material text input with its layout, and two guidelines. It
 * binds a SpecialInstructionSDDViewModel and a SpecialInstructionSDDViewState. Each is kept in a
 * public nullable field and set by an abstract setter that a subclass implements. The
 * three-argument inflate supplies the default binding component and forwards to the deprecated
 * overload, which inflates R.layout.fragment_special_instruction_sdd_bottom_sheet.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel;
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewState;

public abstract class SpecialInstructionSddBottomSheetBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final RecyclerView recyclerView;
    /**
     * Guidelines are invisible ConstraintLayout anchors that other views align to; they take no
     * bound data and are exposed only as references.
     */
    public final Guideline startGuideline;
    public final AppCompatTextView titleText;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView instructionText;
    public final AppCompatTextView helperText;
    /**
     * noteInput is the editable field and noteInputLayout is the TextInputLayout around it. In the
     * Material library, hints, errors and counters are set on the layout, while the text itself is
     * on the edit text.
     */
    public final TextInputEditText noteInput;
    public final TextInputLayout noteInputLayout;
    public final Guideline endGuideline;
    public final TextView summaryText;
    @Nullable
    public SpecialInstructionSDDViewModel viewModel;
    /**
     * A second, independent variable beside the view model; this class never assigns one from the
     * other.
     */
    @Nullable
    public SpecialInstructionSDDViewState viewState;

    public SpecialInstructionSddBottomSheetBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton primaryButton
            , RecyclerView recyclerView
            , Guideline startGuideline
            , AppCompatTextView titleText
            , AppCompatButton secondaryButton
            , AppCompatTextView subtitleText
            , AppCompatTextView instructionText
            , AppCompatTextView helperText
            , TextInputEditText noteInput
            , TextInputLayout noteInputLayout
            , Guideline endGuideline
            , TextView summaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.startGuideline = startGuideline;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.instructionText = instructionText;
        this.helperText = helperText;
        this.noteInput = noteInput;
        this.noteInputLayout = noteInputLayout;
        this.endGuideline = endGuideline;
        this.summaryText = summaryText;
    }

    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel viewModel);

    public abstract void setViewState(@Nullable org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewState
                                              viewState);

    @NonNull
    public static SpecialInstructionSddBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialInstructionSddBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot,
                                                                  @Nullable Object bindingComponent) {
        // Returns the binding for the inflated sheet; with attachToRoot false, the caller must add
        // the returned root view itself.
        return ViewDataBinding.<SpecialInstructionSddBottomSheetBinding>inflateInternal(inflater, R.layout
                .fragment_special_instruction_sdd_bottom_sheet, root, attachToRoot, bindingComponent);
    }

}
