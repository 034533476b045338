/*
 * Abstract base binding for a content card that holds three views: an icon, a content text and a
 * root ConstraintLayout, all assigned once in the constructor. CloseableContentBinding fills them
 * from its mapped view array.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentCardBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView content;
    public final ConstraintLayout root;

    public ContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
                                 TextView content, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.content = content;
        this.root = root;
    }
}
