/*
 * Abstract data-binding base for a permission-completed screen. It holds final references to the
 * button, scroll container, icon, three text views and divider. It also carries view model and
 * view state variables that concrete subclasses assign through the abstract setters.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionCompletedViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionCompletedViewState;

public abstract class ArrivalNotificationBaseBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final AppCompatTextView detailText;
    public final View divider;
    public final ImageView icon;
    /**
     * The constructor never assigns this field or viewState, so both stay null until other code
     * sets them.
     */
    public ArrivalPermissionCompletedViewModel viewModel;
    public final NestedScrollView scrollContainer;
    public ArrivalPermissionCompletedViewState viewState;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public abstract void setViewModel(@Nullable ArrivalPermissionCompletedViewModel arrivalPermissionCompletedViewModel);

    public abstract void setViewState(@Nullable ArrivalPermissionCompletedViewState arrivalPermissionCompletedViewState);

    /**
     * The int is passed unchanged to ViewDataBinding as its count of locally observed fields. The
     * view arguments arrive in a different order from the field declarations, so callers must
     * follow this parameter order, not the field order.
     */
    public ArrivalNotificationBaseBinding(Object obj, View view, int i, AppCompatButton button, NestedScrollView scrollContainer, ImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, View divider) {
        super(obj, view, i);
        this.button = button;
        this.scrollContainer = scrollContainer;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.divider = divider;
    }
}
