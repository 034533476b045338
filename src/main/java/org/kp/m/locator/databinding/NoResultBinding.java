/*
 * Abstract binding for a no-result view with an image, a title text and a message text; the title
 * and message strings are set through the two setters and drawn by the subclass.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NoResultBinding extends ViewDataBinding {

    public final ImageView noResultImage;
    public final TextView noResultMsgText;
    public String noResultMsg;
    public final TextView noResultTitleText;
    public String noResultTitle;
    /**
     * The first TextView becomes the message and the last becomes the title; the subclass relies
     * on this order when passing its bindings array entries.
     */
    public NoResultBinding(Object obj, View view, int dataBindingComponent, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, dataBindingComponent);
        this.noResultImage = imageView;
        this.noResultMsgText = textView;
        this.noResultTitleText = textView2;
    }

    public abstract void setNoResultMsg(@Nullable String str);

    public abstract void setNoResultTitle(@Nullable String str);
}
