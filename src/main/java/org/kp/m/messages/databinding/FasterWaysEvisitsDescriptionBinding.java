/*
 * Abstract binding for the layout item_faster_ways_to_evisits_decription. It holds the layout's
 * four text views (title, body, link and footer) and two variables, a FasterWaysToGetCareViewModel
 * and an EvisitDescriptionItemState. The inflate helpers inflate that layout resource and cast the
 * result to this type. The variables are plain public fields, so assigning them here does not
 * schedule a rebind by itself.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate.EvisitDescriptionItemState;

/**
 * Base class for Android data binding.
 */
public abstract class FasterWaysEvisitsDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView footerText;
    // variables
    public FasterWaysToGetCareViewModel viewModel;
    public EvisitDescriptionItemState itemState;

    public FasterWaysEvisitsDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView bodyText
            , TextView linkText
            , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.linkText = linkText;
        this.footerText = footerText;
    }

    @NonNull
    public static FasterWaysEvisitsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses DataBindingUtil's default binding component, so callers need no component of
        // their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FasterWaysEvisitsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // The cast holds only if the binding created for this layout resource is a subclass of
        // this type. root and attachToRoot pass straight through.
        return (FasterWaysEvisitsDescriptionBinding) inflateInternal(inflater, R.layout.item_faster_ways_to_evisits_decription, root, attachToRoot, component);
    }
}
