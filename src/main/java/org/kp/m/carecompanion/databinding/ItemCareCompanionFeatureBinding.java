/*
 * Abstract holder for one feature row of the care companion list: an icon, a title, a button, a
 * card and a container. It also holds the item state and view model the row is bound to. The
 * three-argument inflate supplies the default binding component to the four-argument one. That one
 * inflates R.layout.item_care_companion_feature through ViewDataBinding.inflateInternal and casts
 * the result.
 */
package org.kp.m.carecompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.R;
import org.kp.m.carecompanion.viewmodel.CareCompanionViewModel;
import org.kp.m.carecompanion.viewmodel.itemstates.CareCompanionFeatureItemState;

public abstract class ItemCareCompanionFeatureBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView featureIcon;
    @NonNull
    public final TextView featureTitle;
    @NonNull
    public final ImageButton featureButton;
    @NonNull
    public final CardView featureCard;
    @NonNull
    public final ConstraintLayout featureContainer;
    /**
     * Starts null; ItemCareCompanionFeatureBindingImpl fills it through setItemState, and its
     * binding code checks for null before each read.
     */
    public CareCompanionFeatureItemState itemState;
    /**
     * Also starts null; the click path skips the call entirely while this is unset.
     */
    public CareCompanionViewModel viewModel;

    /**
     * Stores the five views after the superclass records the component, root and local field
     * count; the two variables are left unset here.
     */
    public ItemCareCompanionFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppCompatImageView featureIcon, TextView featureTitle,
                                           ImageButton featureButton, CardView featureCard,
                                           ConstraintLayout featureContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureIcon = featureIcon;
        this.featureTitle = featureTitle;
        this.featureButton = featureButton;
        this.featureCard = featureCard;
        this.featureContainer = featureContainer;
    }

    @NonNull
    public static ItemCareCompanionFeatureBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCareCompanionFeatureBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        return (ItemCareCompanionFeatureBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_care_companion_feature, root, attachToRoot, component);
    }
}
