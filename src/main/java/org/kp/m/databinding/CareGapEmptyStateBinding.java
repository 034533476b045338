/*
 * Binds the care gap empty state layout and exposes its title, description and image views; both
 * inflate overloads end in inflateInternal with that layout, and the three-argument form only
 * fills in the default binding component.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public abstract class CareGapEmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView;

    /**
     * TextView and ImageView are distinct types here, but the two text views are interchangeable
     * at compile time, so argument order alone decides which is the title.
     */
    public CareGapEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView descriptionText,
                                       TextView titleText,
                                       ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.imageView = imageView;
    }

    @NonNull
    public static CareGapEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless one was registered there, so this
        // normally inflates with no component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CareGapEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_care_gap_empty_state, root, attachToRoot, component);
    }
}
