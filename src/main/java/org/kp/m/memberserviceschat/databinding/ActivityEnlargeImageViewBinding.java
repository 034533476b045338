/*
 * Holds a typed reference to the TouchImageView of the activity_enlarge_image_view layout and
 * builds the binding by inflating that layout. The concrete subclass supplies the view after
 * matching it in the inflated tree.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;

public abstract class ActivityEnlargeImageViewBinding extends ViewDataBinding {
    @NonNull
    public final org.kp.m.widget.TouchImageView enlargeImageView;

    public ActivityEnlargeImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , org.kp.m.widget.TouchImageView enlargeImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enlargeImageView = enlargeImageView;
    }

    @NonNull
    public static ActivityEnlargeImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component, so callers without a custom
        // component can use this overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEnlargeImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding registered for that layout
        // id. The result is cast to this type, so the id must map to a subclass of it.
        return androidx.databinding.ViewDataBinding.<ActivityEnlargeImageViewBinding>inflateInternal(inflater, R.layout.activity_enlarge_image_view, root, attachToRoot, component);
    }
}
