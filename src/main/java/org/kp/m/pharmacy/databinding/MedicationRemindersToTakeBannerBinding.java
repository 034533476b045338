/*
 * Holds the views of the medication-list reminders-to-take banner (an icon, a title, a subtitle
 * and a chevron) and the two values the banner binds: a MedicationListViewModel and a
 * RemindersToTakeBannerItemState. Both values live in public nullable fields and are set through
 * abstract setters that a concrete subclass implements. The three-argument inflate supplies the
 * default binding component and forwards to the deprecated overload. That overload inflates
 * R.layout.item_medication_reminders_to_take_banner with the given parent and attach flag.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.RemindersToTakeBannerItemState;

public abstract class MedicationRemindersToTakeBannerBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView chevronImage;
    @Nullable
    public MedicationListViewModel viewModel;
    @Nullable
    public RemindersToTakeBannerItemState itemState;

    public MedicationRemindersToTakeBannerBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView iconImage
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , AppCompatImageView chevronImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chevronImage = chevronImage;
    }

    /**
     * Null is an accepted value, as the annotation states; how the banner reacts to it is left to
     * the implementing subclass.
     */
    public abstract void setViewModel(@Nullable MedicationListViewModel viewModel);

    public abstract void setItemState(@Nullable RemindersToTakeBannerItemState itemState);

    @NonNull
    public static MedicationRemindersToTakeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MedicationRemindersToTakeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                 boolean attachToRoot,
                                                                 @Nullable Object bindingComponent) {
        // The layout reference spans two lines but names the single resource
        // item_medication_reminders_to_take_banner; the result is already typed to this class.
        return ViewDataBinding.<MedicationRemindersToTakeBannerBinding>inflateInternal(inflater, R.layout
                .item_medication_reminders_to_take_banner, root, attachToRoot, bindingComponent);
    }

}
