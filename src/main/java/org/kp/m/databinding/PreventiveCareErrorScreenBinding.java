/*
 * Binds the preventive-care error screen inflated from preventivecare_error_screen_fragment: a
 * title, an icon, a message and a retry button. It carries a PreventiveCareViewModel and a
 * PreventiveCareErrorItemState as public fields with no setters here. The three-argument inflate
 * supplies the default binding component and forwards to the deprecated four-argument overload,
 * which calls inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareErrorItemState;

public abstract class PreventiveCareErrorScreenBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconImage;
    public final TextView messageView;
    public final AppCompatButton retryButton;
    public PreventiveCareViewModel mViewModel;
    public PreventiveCareErrorItemState mItemState;

    /**
     * The views arrive in the order title, icon, message, retry button, and are stored as passed.
     */
    public PreventiveCareErrorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView iconImage, TextView messageView, AppCompatButton retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconImage = iconImage;
        this.messageView = messageView;
        this.retryButton = retryButton;
    }

    /**
     * Returns a non-null binding. With attachToRoot false, the caller must add the binding's root
     * view to a parent itself.
     */
    @NonNull
    public static PreventiveCareErrorScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PreventiveCareErrorScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PreventiveCareErrorScreenBinding>inflateInternal(inflater, R.layout.preventivecare_error_screen_fragment, root, attachToRoot, component);
    }
}
