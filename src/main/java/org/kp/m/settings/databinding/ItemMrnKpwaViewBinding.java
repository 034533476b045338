/*
 * Abstract binding for the item_mrn_kpwa_view row. It exposes the row's title, subtitle,
 * description, icon and divider views, and two variables: an item state and a view model. The
 * setters for both variables are abstract, so a subclass decides how assigning them updates the
 * views.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.InstantMRNKPWAItemState;
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel;
import org.kp.m.settings.R;

public abstract class ItemMrnKpwaViewBinding extends ViewDataBinding {

    /**
     * Current item state for this row; the abstract setItemState below is its setter.
     */
    public InstantMRNKPWAItemState mItemState;

    /**
     * Current view model for this row; the abstract setViewModelInstantHeader below is its setter.
     */
    public InstantMRNSuccessViewModel mViewModelInstantHeader;
    public final TextView titleTextView;
    public final AppCompatImageView iconImageView;
    public final TextView subtitleTextView;
    public final View dividerView;
    public final TextView descriptionTextView;

    /**
     * Parameter order differs from field order: title, icon, subtitle, divider, then description.
     */
    public ItemMrnKpwaViewBinding(Object obj, View view, int i, TextView textView, AppCompatImageView iconImageView, TextView subtitleTextView, View dividerView, TextView descriptionTextView) {
        super(obj, view, i);
        this.titleTextView = textView;
        this.iconImageView = iconImageView;
        this.subtitleTextView = subtitleTextView;
        this.dividerView = dividerView;
        this.descriptionTextView = descriptionTextView;
    }

    /**
     * Inflates item_mrn_kpwa_view with an explicit component object; the shorter overload passes
     * the default component.
     */
    @Deprecated
    @NonNull
    public static ItemMrnKpwaViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemMrnKpwaViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_mrn_kpwa_view, viewGroup, z, obj);
    }

    @NonNull
    public static ItemMrnKpwaViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both setters are abstract, so callers can assign the variables without knowing the concrete
     * binding class.
     */
    public abstract void setItemState(@Nullable InstantMRNKPWAItemState instantMRNKPWAItemState);

    public abstract void setViewModelInstantHeader(@Nullable InstantMRNSuccessViewModel instantMRNSuccessViewModel);
}
