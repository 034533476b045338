/*
 * Abstract binding holding two TextView references, descTextView and descriptionIcon, set once
 * from the constructor's arguments in that order; it adds no variables or binding logic.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final TextView descTextView;
    @NonNull
    public final TextView descriptionIcon;

    public TextPairBinding(Object any, View root, int localFieldCount,
                           TextView textView, TextView iconView) {
        super(any, root, localFieldCount);
        this.descTextView = textView;
        this.descriptionIcon = iconView;
    }
}
