/*
 * Declares the abstract binding for a task list item. It holds references to the title, image,
 * arrow button, separator and subtitle views, plus the bound PrimaryCareDoctorViewModel, and
 * leaves setViewModel to the generated subclass.
 */
package org.kp.m.gmw.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel;

public abstract class GmwTaskItemBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView image;
    public final ImageButton arrowButton;
    public final View separator;

    public final TextView subtitle;
    /**
     * Read by the implementation both while binding and at click time to reach the view state and
     * the click handler.
     */
    public PrimaryCareDoctorViewModel viewModel;

    public GmwTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView title, ImageView image, ImageButton arrowButton, View separator, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.image = image;
        this.arrowButton = arrowButton;
        this.separator = separator;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable PrimaryCareDoctorViewModel viewModel);
}
