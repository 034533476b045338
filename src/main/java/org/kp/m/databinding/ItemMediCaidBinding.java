/*
 * Gives typed access to a home row's root layout, two icons and three texts, plus the Medicaid
 * state and home view model bound to it. It also inflates that row's layout.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class ItemMediCaidBinding extends ViewDataBinding {
    public final AppCompatTextView labelText;
    public final AppCompatImageView leftIcon;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    /**
     * State object whose values the layout's expressions read for the texts and icons; it starts
     * null until set.
     */
    public DashboardUiModel.MedicaidUiModel mediCaidState;
    public HomeViewModel viewModel;

    /**
     * The arguments arrive as root layout, label, value, left icon, right icon, then subtitle. The
     * three texts and two icons share types, so a wrong order would compile but store the wrong
     * view.
     */
    public ItemMediCaidBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.labelText = appCompatTextView;
        this.valueText = appCompatTextView2;
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
        this.subtitleText = appCompatTextView3;
    }

    @NonNull
    public static ItemMediCaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component, which supplies any binding adapters set
        // globally for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMediCaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the Medicaid row layout and casts its generated binding to this type.
        return (ItemMediCaidBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_medi_caid, root, attachToRoot, component);
    }
}
