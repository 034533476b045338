/*
 * Declares the view fields and inflate entry points for the item_mrn_confirmation_image layout,
 * leaving the two variable setters to subclasses. The constructor passes its first three arguments
 * to ViewDataBinding and stores the six views. Callers get an instance from inflate, which
 * resolves the layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel;
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.InstantMRNHeadingItemState;

public abstract class ItemMrnConfirmationImageBinding extends ViewDataBinding {
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final AppCompatImageView image;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public InstantMRNSuccessViewModel viewmodelinstantmrn;
    /**
     * Both variables are plain public fields, so assigning them directly skips whatever a subclass
     * setter does.
     */
    public InstantMRNHeadingItemState itemState;

    public ItemMrnConfirmationImageBinding(Object obj, View view, int i, Guideline guideline, Guideline guideline2,
                                           AppCompatImageView appCompatImageView, TextView textView, TextView textView2,
                                           TextView textView3) {
        super(obj, view, i);
        this.guidelineStart = guideline;
        this.guidelineEnd = guideline2;
        this.image = appCompatImageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }

    @NonNull
    public static ItemMrnConfirmationImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                          boolean z) {
        // Uses the default component from DataBindingUtil, then delegates to the overload below.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMrnConfirmationImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                          boolean z, @Nullable Object obj) {
        // The cast throws ClassCastException if the layout's binding is not an
        // ItemMrnConfirmationImageBinding.
        return (ItemMrnConfirmationImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_mrn_confirmation_image, viewGroup, z, obj);
    }

    public abstract void setItemState(@Nullable InstantMRNHeadingItemState instantMRNHeadingItemState);

    /**
     * Both setters are abstract, so each concrete binding decides how a new view model or item
     * state is stored and rendered.
     */
    public abstract void setViewmodelinstantmrn(@Nullable InstantMRNSuccessViewModel instantMRNSuccessViewModel);
}
