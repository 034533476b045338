package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.viewmodel.SettingsViewModel;
import org.kp.m.settings.viewmodel.itemstate.PreferenceCategoryHeaderItemState;

/**
 * The type Item smart notifications preference header binding.
 */
public abstract class ItemSmartNotificationsPreferenceHeaderBinding extends ViewDataBinding {
    /**
     * The Image view.
     */
    public final ImageView imageView;
    /**
     * The Title text.
     */
    public final TextView titleText;
    /**
     * The Description text.
     */
    public final TextView descriptionText;
    /**
     * The View model.
     */
    public SettingsViewModel viewModel;
    /**
     * The Item state.
     */
    public PreferenceCategoryHeaderItemState itemState;

    /**
     * Instantiates a new Item smart notifications preference header binding.
     *
     * @param obj                the binding component
     * @param view               the root view
     * @param i                  the local field count
     * @param appCompatImageView the image view
     * @param textView1          the title text
     * @param textView2          the description text
     */
    public ItemSmartNotificationsPreferenceHeaderBinding(Object obj, View view, int i, ImageView appCompatImageView, TextView textView1,
                                                         TextView textView2) {
        // i tells the base class how many observables to track. The three views are only held here
        // and are never looked up again.
        super(obj, view, i);
        this.imageView = appCompatImageView;
        this.titleText = textView1;
        this.descriptionText = textView2;
    }

    /**
     * Inflate item smart notifications preference header binding.
     *
     * @param layoutInflater the layout inflater
     * @param viewGroup      the view group
     * @param z              whether to attach to the view group
     * @return the item smart notifications preference header binding
     */
    @NonNull
    public static ItemSmartNotificationsPreferenceHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                             boolean z) {
        // Delegates with the default component, so both inflate paths share one inflation and cast
        // site.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item smart notifications preference header binding.
     *
     * @param layoutInflater the layout inflater
     * @param viewGroup      the view group
     * @param z              whether to attach to the view group
     * @param obj            the binding component
     * @return the item smart notifications preference header binding
     */
    @Deprecated
    @NonNull
    public static ItemSmartNotificationsPreferenceHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                             boolean z, @Nullable Object obj) {
        // The cast fails if item_smart_notifications_preference_header is ever bound to a
        // different class. With a null viewGroup the inflated root is returned unattached even
        // when z is true.
        return (ItemSmartNotificationsPreferenceHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_smart_notifications_preference_header, viewGroup, z, obj);
    }

    /**
     * Sets view model.
     *
     * @param settingsViewModel the settings view model
     */
    public abstract void setViewModel(@Nullable SettingsViewModel settingsViewModel);

    /**
     * Sets item state.
     *
     * @param itemState The item state to set
     */
    public abstract void setItemState(@Nullable PreferenceCategoryHeaderItemState itemState);
}
