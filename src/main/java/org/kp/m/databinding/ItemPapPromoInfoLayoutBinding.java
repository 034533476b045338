/*
 * Holds the views of the item_pap_promo_info_layout layout: an action button, an icon, title and
 * message text and the root constraint layout. It also holds a PreventiveCarePAPPromoItemState and
 * a PreventiveCareViewModel. Unlike the home item bindings, it declares an abstract setViewModel,
 * so callers can hand over the view model through this type. Static inflate methods build an
 * instance via ViewDataBinding.inflateInternal, and a subclass carries out the binding.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCarePAPPromoItemState;

public abstract class ItemPapPromoInfoLayoutBinding extends ViewDataBinding {
    /**
     * View references set once by the constructor from the inflated layout.
     */
    public final AppCompatButton actionButton;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    /**
     * Promo item state and view model. Only setViewModel is declared for the model; this class
     * declares no setter for the item state.
     */
    public PreventiveCarePAPPromoItemState mItemState;
    public PreventiveCareViewModel mViewModel;

    public ItemPapPromoInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, ImageView icon, ConstraintLayout rootLayout, AppCompatTextView titleText,
            AppCompatTextView messageText) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * A subclass stores the model and schedules a rebind. The model may be null.
     */
    public abstract void setViewModel(@Nullable PreventiveCareViewModel viewModel);

    /**
     * Uses the default DataBindingComponent, which is null unless one was set.
     */
    @NonNull
    public static ItemPapPromoInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_pap_promo_info_layout. With attachToParent false, parent only supplies layout
     * parameters.
     */
    @Deprecated
    @NonNull
    public static ItemPapPromoInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding
                .<ItemPapPromoInfoLayoutBinding>inflateInternal(inflater, R.layout.item_pap_promo_info_layout, parent,
                  attachToParent, component);
    }

}
