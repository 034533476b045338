/*
 * Wraps the reminder-frequency header item layout, exposing its icon, inputs, spinner, container,
 * text views and a nested ReminderFrequencyItemBinding. It binds a HeaderItemState and a
 * ReminderFrequencyViewModel. Besides the views handed to the constructor, it looks up two more
 * views by id in the inflated root itself. Concrete subclasses implement setItemstate and
 * setViewmodel. Instances come from the inflate pair, where the three-argument form adds the
 * default binding component and delegates to the deprecated overload for
 * R.layout.item_frequency_header.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel;
import org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState;
import org.kp.m.widget.KPEditText;

public abstract class ItemFrequencyHeaderBinding extends ViewDataBinding {
    /**
     * Found by id in the constructor rather than passed in, so it is null if the root holds no
     * view with id frequency_edittext.
     */
    public final org.kp.m.widget.KPEditText frequencyEdittext;
    public final androidx.appcompat.widget.AppCompatTextView titleTextview;

    public final AppCompatImageView iconImage;
    public final KPEditText frequencyInput;
    public final RelativeLayout container;
    public final AppCompatSpinner frequencySpinner;
    public final ReminderFrequencyItemBinding includedBinding;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Field names are lower-case, matching the setItemstate and setViewmodel setters below; code
     * using this binding must use these spellings.
     */
    @Nullable
    public HeaderItemState itemstate;
    @Nullable
    public ReminderFrequencyViewModel viewmodel;

    public ItemFrequencyHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView iconImage
            , KPEditText frequencyInput
            , RelativeLayout container
            , AppCompatSpinner frequencySpinner
            , ReminderFrequencyItemBinding includedBinding
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        // These lookups run after the base constructor and search the whole tree under the root
        // passed in; titleTextview likewise depends on a view with id title_textview existing.
        this.frequencyEdittext = root.findViewById(org.kp.m.pharmacy.R.id.frequency_edittext);
        this.titleTextview = root.findViewById(org.kp.m.pharmacy.R.id.title_textview);
        this.iconImage = iconImage;
        this.frequencyInput = frequencyInput;
        this.container = container;
        this.frequencySpinner = frequencySpinner;
        this.includedBinding = includedBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract: each concrete binding decides how storing the state updates the views, and null is
     * an accepted value.
     */
    public abstract void setItemstate(@Nullable org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate.HeaderItemState itemstate);

    public abstract void setViewmodel(@Nullable org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel viewmodel);

    @NonNull
    public static ItemFrequencyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFrequencyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot,
                                                     @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemFrequencyHeaderBinding>inflateInternal(inflater, R.layout.item_frequency_header, root, attachToRoot,
                bindingComponent);
    }

}
