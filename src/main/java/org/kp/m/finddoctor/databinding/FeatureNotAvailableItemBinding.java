/*
 * Holds the icon, title, message and action views of the "feature not available" row on the
 * how-can-we-help-you screen, along with nullable slots for that row's item state and the screen's
 * view model. Both inflate overloads load item_how_can_we_help_you_feature_not_available through
 * ViewDataBinding.inflateInternal. The view model goes through the abstract setViewModel that a
 * concrete binding implements, while itemState has no setter here.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouFeatureNotAvailableItemState;

public abstract class FeatureNotAvailableItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    /**
     * actionText is a text view like the others, so any tap handling has to be attached by the
     * implementing binding or by the caller.
     */
    public final AppCompatTextView actionText;

    /**
     * Nothing in this class assigns itemState, so it stays null unless a caller or subclass sets
     * it directly.
     */
    @Nullable
    public HowCanWeHelpYouFeatureNotAvailableItemState itemState;
    @Nullable
    public HowCanWeHelpYouViewModel viewModel;

    /**
     * Inflate layout and bind
     */
    @NonNull
    public static FeatureNotAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        // Uses the app's default DataBindingComponent from DataBindingUtil, then goes through the
        // four-argument overload.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static FeatureNotAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {

        // attachToRoot true adds the row to viewGroup. False, as adapters typically pass, uses
        // viewGroup only for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_how_can_we_help_you_feature_not_available,
                viewGroup, attachToRoot, component);

    }

    /**
     * The three AppCompatTextView parameters share a type, so the title, message and action order
     * must match the layout, or the texts bind to the wrong views without a compile error.
     */
    public FeatureNotAvailableItemBinding(Object fieldId, View targetView, int localFieldCount,
                                             AppCompatImageView iconImage, AppCompatTextView titleText,
                                             AppCompatTextView messageText, AppCompatTextView actionText) {

        super(fieldId, targetView, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    /*
     * Setter method for HowCanWeHelpYouViewModel
     */
    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);
}
