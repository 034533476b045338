/*
 * Declares the binding for a footer that holds one button. It exposes the button and two bindable
 * variables, a view model and a click listener, and leaves their setters to a concrete subclass,
 * which records the change and requests a rebind.
 */
package org.kp.m.settings.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel;

public abstract class AddAreaOfCareFooterBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    public AddAreaOfCareViewModel addAreaOfCareViewModel;
    public View.OnClickListener onNextListener;

    /**
     * localFieldCount is passed through to ViewDataBinding as the number of observable slots the
     * subclass may register.
     */
    public AddAreaOfCareFooterBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public abstract void setAddAreaOfCareViewModel(@Nullable AddAreaOfCareViewModel addAreaOfCareViewModel);

    public abstract void setOnNext(@Nullable View.OnClickListener onNextListener);
}
