/*
 * Holds three TextView references, first, second and third, assigned in that order from the
 * constructor; unlike the other bindings here it has no inflate method and no item state or view
 * model.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextViewsBinding extends ViewDataBinding {
    @NonNull
    public final TextView first;
    @NonNull
    public final TextView second;
    @NonNull
    public final TextView third;

    public ThreeTextViewsBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.first = textView;
        this.second = textView2;
        this.third = textView3;
    }
}
