/*
 * Binds the home screen's empty state row: an action button, a title, a divider and its constraint
 * layout root. The home view model and the no-data model sit in public fields beside the views.
 * The row is created through inflate, whose short form supplies the default binding component
 * before inflateInternal builds the layout.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeEmptyViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    /**
     * Both model fields are public and not final; nothing here reads them, so assigning one does
     * not by itself change any view.
     */
    public HomeViewModel viewModel;

    public DashboardUiModel.NoDataUiModel itemState;

    /**
     * An AppCompatButton is also a TextView and dividerView accepts any View, so a misordered call
     * can still compile; arguments must follow the parameter order.
     */
    public HomeEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton actionButton,
                                   TextView titleText,
                                   ConstraintLayout rootLayout,
                                   View dividerView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
    }

    @NonNull
    public static HomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // Both inflate routes end here with the same layout, so they yield the same view tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_empty_view, root, attachToRoot, component);
    }
}
