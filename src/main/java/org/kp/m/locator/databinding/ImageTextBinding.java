/*
 * Holds the icon, divider and text view of an image-and-text layout for concrete bindings to use;
 * the constructor only stores the views it receives and passes the component, root and local field
 * count up to ViewDataBinding.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView textView;

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, View divider,
                            AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.textView = textView;
    }
}
