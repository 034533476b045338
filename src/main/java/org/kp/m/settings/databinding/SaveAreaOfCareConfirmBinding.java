/*
 * Abstract binding for the save-area-of-care confirmation layout. It holds the area-of-care text,
 * the header text and the choose-different-area text views, plus background, spacer, line and
 * guideline views. It also holds two variables, a confirm view model and a click listener, whose
 * abstract setters a subclass implements. Unlike the other abstract bindings in this document, it
 * declares no inflate helpers.
 */
package org.kp.m.settings.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel;

public abstract class SaveAreaOfCareConfirmBinding extends ViewDataBinding {

    public final TextView areaOfCareTextView;
    public final View confirmBackgroundView;
    /**
     * Current confirm view model; the subclass setter assigns it and schedules a rebind.
     */
    public AddAreaOfCareConfirmViewModel confirmViewModel;
    public final Guideline confirmEndGuideline;
    public final TextView headerTextView;
    public final Space confirmDummySpaceBottom;
    public final Space confirmDummySpaceTop;
    public final TextView chooseDifferentAreaTextView;
    /**
     * Listener for the choose-different-area text; stored here and attached to the view on a later
     * rebind.
     */
    public View.OnClickListener chooseDifferentAreaListener;
    public final View dummyLineView;
    public final Guideline paddingGuideline;
    public final Guideline paddingEndGuideline;
    public final Guideline startGuideline;

    /**
     * Parameter order differs from field order: the choose-different-area text comes first and the
     * area-of-care text last, with the guidelines given end-padding, padding and then start.
     */
    public SaveAreaOfCareConfirmBinding(Object obj, View view, int localFieldCount, TextView chooseDifferentAreaTextView, View confirmBackgroundView,
                                        Space confirmDummySpaceBottom, Space confirmDummySpaceTop, Guideline confirmEndGuideline, TextView headerTextView,
                                        Guideline paddingEndGuideline, Guideline paddingGuideline, Guideline startGuideline,
                                        View dummyLineView, TextView areaOfCareTextView) {
        super(obj, view, localFieldCount);
        this.chooseDifferentAreaTextView = chooseDifferentAreaTextView;
        this.confirmBackgroundView = confirmBackgroundView;
        this.confirmDummySpaceBottom = confirmDummySpaceBottom;
        this.confirmDummySpaceTop = confirmDummySpaceTop;
        this.confirmEndGuideline = confirmEndGuideline;
        this.headerTextView = headerTextView;
        this.paddingEndGuideline = paddingEndGuideline;
        this.paddingGuideline = paddingGuideline;
        this.startGuideline = startGuideline;
        this.dummyLineView = dummyLineView;
        this.areaOfCareTextView = areaOfCareTextView;
    }

    /**
     * Both variable setters are abstract, so callers only need this type to feed the layout.
     */
    public abstract void setConfirmViewModel(@Nullable AddAreaOfCareConfirmViewModel addAreaOfCareConfirmViewModel);

    public abstract void setOnChooseDifferentArea(@Nullable View.OnClickListener onClickListener);
}
