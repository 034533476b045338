/*
 * Declares the binding for the reminder image-and-text item layout, exposing an image view and a
 * text view plus item state and view model slots. Only setItemState is declared here, so the
 * viewModel field has no setter on this type. Instances come from inflate, which uses the default
 * component unless one is passed and casts the resulting binding.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel;
import org.kp.m.pharmacy.setreminder.viewmodel.itemstate.ImageInfoReminderItemState;

public abstract class ImageInfoReminderViewBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final AppCompatTextView infoText;

    public ImageInfoReminderItemState itemState;

    public SetReminderViewModel viewModel;


    /**
     * The two views arrive already located by the subclass constructor; this class only stores
     * them.
     */
    public ImageInfoReminderViewBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, AppCompatImageView imageView, AppCompatTextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.infoText = infoText;
    }

    public abstract void setItemState(@Nullable ImageInfoReminderItemState itemState);


    @NonNull
    public static ImageInfoReminderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageInfoReminderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // Fails with a ClassCastException if the layout is not bound by a subclass of this type.
        return (ImageInfoReminderViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_state_image_info_reminder_view, root, attachToRoot, component);
    }

}
