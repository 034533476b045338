/*
 * Declares the binding type for the surgical procedure info text item: a description text, an info
 * container and an info icon, plus a slot for a SurgicalProcedureViewModel. Concrete subclasses
 * supply the views through the constructor. The two inflate methods build the layout through
 * ViewDataBinding.inflateInternal; the shorter one passes DataBindingUtil's default component to
 * the deprecated one that takes a component.
 */
package org.kp.m.databinding;

import org.kp.app.R;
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

import org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel;

public abstract class ItemSurgicalProcedureInfoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final ImageView infoImageView;
    /**
     * Stored for use by subclasses; this class itself never reads it.
     */
    public SurgicalProcedureViewModel mSurgicalProcedureViewModel;

    @Deprecated
    @NonNull
    public static ItemSurgicalProcedureInfoTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item_surgical_procedure_info_text layout and casts the result to this type,
        // optionally attaching it to the given parent.
        return ViewDataBinding.<ItemSurgicalProcedureInfoTextBinding>inflateInternal(inflater,
            R.layout.item_surgical_procedure_info_text, root, attachToRoot, component);
    }

    public ItemSurgicalProcedureInfoTextBinding(Object bindingComponent, View root, int localFieldCount,
            TextView descriptionTextView, ConstraintLayout infoContainer, ImageView infoImageView) {
        // The local field count tells the base class how many observable fields a subclass will
        // track.
        super(bindingComponent, root, localFieldCount);
        this.descriptionTextView = descriptionTextView;
        this.infoContainer = infoContainer;
        this.infoImageView = infoImageView;
    }

    @NonNull
    public static ItemSurgicalProcedureInfoTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
