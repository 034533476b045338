/*
 * Abstract data binding for an expandable item on the instant MRN success screen. It holds four
 * icons, four text views, two dividers, three spaces and two guidelines, plus an
 * InstantMRNSuccessViewModel and an ExpandableItemState. The three-argument inflate fills in the
 * default binding component and calls the four-argument form, which uses inflateInternal with
 * R.layout.item_mrn_expandable_view. The constructor stores the fifteen view references and passes
 * component, root and field count to ViewDataBinding, while subclasses implement the two setters.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel;
import org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate.ExpandableItemState;

public abstract class ItemMrnExpandableViewBinding extends ViewDataBinding {

    /**
     * View model bound alongside the item state. Its setter accepts null.
     */
    public InstantMRNSuccessViewModel viewModelInstantHeader;

    /**
     * State of the expandable item. Its setter accepts null.
     */
    public ExpandableItemState itemState;

    public final Space startSpace;

    public final Space endSpace;

    public final Space centerSpace;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final AppCompatImageView fourthIcon;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final View firstDividerView;

    public final View secondDividerView;

    /**
     * Parameter order must match the subclass's call: spaces, guidelines, icons first to fourth,
     * text views first to fourth, then dividers. Swapping two views of the same type would still
     * compile and silently bind the wrong view. After this, every view field is final.
     */
    public ItemMrnExpandableViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Space startSpace,
                                        Space endSpace, Space centerSpace, Guideline startGuideline, Guideline endGuideline,
                                        AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
                                        AppCompatImageView fourthIcon, TextView firstTextView, TextView secondTextView,
                                        TextView thirdTextView, TextView fourthTextView, View firstDividerView,
                                        View secondDividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        this.centerSpace = centerSpace;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
    }

    /**
     * Accepts null, which unbinds the view model.
     */
    public abstract void setViewModelInstantHeader(@Nullable InstantMRNSuccessViewModel viewModelInstantHeader);

    /**
     * Accepts null, which clears the item state.
     */
    public abstract void setItemState(@Nullable ExpandableItemState itemState);

    @NonNull
    public static ItemMrnExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMrnExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root before
        // the binding is returned.
        return ViewDataBinding.<ItemMrnExpandableViewBinding>inflateInternal(inflater,
                R.layout.item_mrn_expandable_view, root, attachToRoot, component);
    }
}
