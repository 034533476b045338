/*
 * Abstract binding for the layout R.layout.item_my_chart_transition_info. It exposes the header
 * text, icon, title and action button views, along with the item state and view model that the
 * layout binds. Subclasses receive those views through the constructor. The static inflate methods
 * create the binding from the layout, using DataBindingUtil's default component or a component the
 * caller gives.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates.MyChartTransitionInfoItemState;

public abstract class ItemMyChartTransitionInfoBinding extends ViewDataBinding {
    public final TextView headerText;
    public final AppCompatImageView iconImage;
    public final AppCompatButton actionButton;
    public final AppCompatTextView titleText;

    /**
     * Bound values for one item: its own state and the view model shared with the rest of the
     * flow.
     */
    public MyChartTransitionInfoItemState itemState;
    public NewDraftMessageViewModel viewModel;

    /**
     * Stores the four views handed over by the subclass after passing the usual arguments to
     * ViewDataBinding.
     */
    public ItemMyChartTransitionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView headerText,
                                            AppCompatImageView iconImage,
                                            AppCompatButton actionButton,
                                            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has set one.
     */
    @NonNull
    public static ItemMyChartTransitionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the transition info layout with the given root and attachToRoot and
     * returns its binding.
     */
    @Deprecated
    @NonNull
    public static ItemMyChartTransitionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_my_chart_transition_info, root, attachToRoot, component);
    }
}
