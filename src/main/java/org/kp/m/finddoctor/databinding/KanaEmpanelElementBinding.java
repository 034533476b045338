/*
 * Holds references to the views of a layout with two radio groups, four radio buttons, five labels
 * and a container, plus the view model bound to it. Subclasses supply setViewModel, and the getter
 * returns the stored field unchanged.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewModel;

/**
* Base data binding for the kana empanelment screen
*/
public abstract class KanaEmpanelElementBinding extends ViewDataBinding {
    public final View dividerTop;
    public final View dividerBottom;
    public final AppCompatRadioButton radioOne;
    public final RadioGroup radioGroupOne;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatRadioButton radioTwo;
    public final AppCompatTextView labelThree;
    public final ConstraintLayout container;
    public final AppCompatRadioButton radioThree;
    public final RadioGroup radioGroupTwo;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatRadioButton radioFour;
    // bound variables
    public KanaEmpanelmentViewModel mViewModel;

    /**
     * Each view is stored exactly as passed; this class does no lookups itself. localFieldCount
     * goes to the superclass, which uses it to track changes.
     */
    public KanaEmpanelElementBinding(Object bindingComponent, View root, int localFieldCount
        , View dividerTop
        , View dividerBottom
        , AppCompatRadioButton radioOne
        , RadioGroup radioGroupOne
        , AppCompatTextView labelOne
        , AppCompatTextView labelTwo
        , AppCompatRadioButton radioTwo
        , AppCompatTextView labelThree
        , ConstraintLayout container
        , AppCompatRadioButton radioThree
        , RadioGroup radioGroupTwo
        , AppCompatTextView labelFour
        , AppCompatTextView labelFive
        , AppCompatRadioButton radioFour
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.radioOne = radioOne;
        this.radioGroupOne = radioGroupOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.radioTwo = radioTwo;
        this.labelThree = labelThree;
        this.container = container;
        this.radioThree = radioThree;
        this.radioGroupTwo = radioGroupTwo;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.radioFour = radioFour;
    }
    /**
     * Subclasses decide how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable KanaEmpanelmentViewModel ViewModel);

  @Nullable public KanaEmpanelmentViewModel getViewModel() { return mViewModel; }

}
