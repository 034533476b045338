/*
 * Holds the views of a teen privacy bottom sheet: an accept button, title and body text, a nested
 * scroll view, a divider and two guidelines. It carries two public fields of the same item state
 * type, itemState and mItemState. The abstract setItemState leaves storing the state to the
 * concrete subclass, and inflate builds the binding from its layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

public abstract class TeenPrivacyBottomSheetBinding extends ViewDataBinding {
    public final AppCompatButton acceptButton;
    public final AppCompatTextView bodyText;
    public final View divider;
    public final Guideline endGuideline;
    public org.kp.m.pharmacy.teenprivacylaws.itemstate.TeenPrivacyLawState itemState;
    public final NestedScrollView scrollView;
    public final Guideline startGuideline;
    public final AppCompatTextView titleText;
    /**
     * Same type as itemState, and this class writes neither field, so check the subclass's
     * setItemState before relying on either one.
     */
    public org.kp.m.pharmacy.teenprivacylaws.itemstate.TeenPrivacyLawState mItemState;

    /**
     * The scroll view sits between the two guidelines in the parameter list. The first Guideline
     * becomes startGuideline and the second endGuideline, and the first text view becomes
     * titleText before bodyText.
     */
    public TeenPrivacyBottomSheetBinding(Object obj, View view, int i, AppCompatButton appCompatButton, Guideline guideline, NestedScrollView nestedScrollView, Guideline guideline2, View view2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.acceptButton = appCompatButton;
        this.startGuideline = guideline;
        this.scrollView = nestedScrollView;
        this.endGuideline = guideline2;
        this.divider = view2;
        this.titleText = appCompatTextView;
        this.bodyText = appCompatTextView2;
    }

    @NonNull
    public static TeenPrivacyBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeenPrivacyBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast assumes this layout inflates to this binding type.
        return (TeenPrivacyBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.teen_privacy_bottom_sheet, viewGroup, z, obj);
    }

    public abstract void setItemState(@Nullable org.kp.m.pharmacy.teenprivacylaws.itemstate.TeenPrivacyLawState teenPrivacyLawState);
}
