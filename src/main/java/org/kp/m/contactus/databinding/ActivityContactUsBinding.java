/*
 * Base binding type for activity_contact_us. It holds final references to the screen's views and a
 * nullable ContactUsViewModel, and it leaves setViewModel to the implementation. The constructor
 * only stores the views it is handed, so ActivityContactUsBindingImpl decides which mapped view
 * goes into which field. Both inflate overloads go through ViewDataBinding.inflateInternal with
 * this layout id, so the binding returned is the one DataBinderMapperImpl builds for the tagged
 * root.
 */
package org.kp.m.contactus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.contactus.R;
import org.kp.m.contactus.info.viewmodel.ContactUsViewModel;

public abstract class ActivityContactUsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set through setViewModel. The implementation's executeBindings and click callback read it,
     * so while it is null the chat views show defaults and clicks do nothing.
     */
    @Nullable
    public ContactUsViewModel mViewModel;
    @NonNull
    public final LinearLayout categoryParent;
    @NonNull
    public final ImageView chatImage;
    @NonNull
    public final ImageView chevronImageView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View endDivider;
    @NonNull
    public final View filler;
    @NonNull
    public final TextView headerTextView;
    @NonNull
    public final TextView timingTextView;
    @NonNull
    public final TextView unreadMessageTextView;
    @NonNull
    public final AppCompatSpinner contSpRegion;
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View contactUsView;

    /**
     * The parameter order differs from the field order (chevronImageView comes before chatImage,
     * and indicator before timingTextView), so callers must pass views in exactly this sequence.
     */
    public ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout categoryParent, ImageView chevronImageView, ImageView chatImage, View bottomDivider
        , View endDivider, View filler, TextView headerTextView, ImageView indicator, TextView timingTextView
        , View topDivider, TextView unreadMessageTextView, AppCompatSpinner contSpRegion
        , View contactUsView) {
        // _localFieldCount is the number of observable slots tracked by the base class; the
        // implementation passes 1, for the view-state LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryParent = categoryParent;
        this.chevronImageView = chevronImageView;
        this.chatImage = chatImage;
        this.bottomDivider = bottomDivider;
        this.endDivider = endDivider;
        this.filler = filler;
        this.headerTextView = headerTextView;
        this.indicator = indicator;
        this.timingTextView = timingTextView;
        this.topDivider = topDivider;
        this.unreadMessageTextView = unreadMessageTextView;
        this.contSpRegion = contSpRegion;
        this.contactUsView = contactUsView;
    }

    public abstract void setViewModel(@Nullable ContactUsViewModel viewModel);

    @Nullable
    public ContactUsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_contact_us, attaching it to root only when attachToRoot is true, and
        // returns the binding created for its tagged root.
        return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
    }
}
