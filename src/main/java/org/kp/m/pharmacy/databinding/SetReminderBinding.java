/*
 * Represents the set-reminder screen layout R.layout.activity_set_reminder: a ConstraintLayout
 * root, a RecyclerView, an image, a text view and a nested SetReminderItemBinding for an included
 * layout. It binds one SetReminderViewModel, stored in a public nullable field and set through an
 * abstract setViewModel that a subclass implements. Instances come from the inflate pair, with the
 * shorter one adding the default binding component.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel;

public abstract class SetReminderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    /**
     * The nested binding has its own viewModel field, separate from the one declared in this
     * class.
     */
    public final SetReminderItemBinding includedBinding;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final TextView textView;
    @Nullable
    public SetReminderViewModel viewModel;

    public SetReminderBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , SetReminderItemBinding includedBinding
            , RecyclerView recyclerView
            , ImageView imageView
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel viewModel);

    @NonNull
    public static SetReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object bindingComponent) {
        // Returns the screen's binding typed to this class; layout parameters come from root when
        // it is non-null.
        return ViewDataBinding.<SetReminderBinding>inflateInternal(inflater, R.layout.activity_set_reminder, root, attachToRoot, bindingComponent);
    }

}
