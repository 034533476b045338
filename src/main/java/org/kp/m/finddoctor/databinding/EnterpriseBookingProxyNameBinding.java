/*
 * Binding for one name row in the enterprise booking proxy picker, from the
 * item_enterprise_booking_proxy_name layout. It holds a round CircleImageView avatar, a name text,
 * a check icon and the root ConstraintLayout. It also keeps a ProxyPickerFeatureItemState and an
 * EnterpriseBookingViewModel, neither set by the constructor. The three-argument inflate passes
 * the default binding component to the four-argument form, which inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package org.kp.m.finddoctor.databinding;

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

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.ProxyPickerFeatureItemState;
import org.kp.m.finddoctor.presentation.view.CircleImageView;

public abstract class EnterpriseBookingProxyNameBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final CircleImageView avatarView;
    public 
    ProxyPickerFeatureItemState itemState;
    public final ImageView checkIcon;
    public EnterpriseBookingViewModel viewModel;
    public final TextView nameText;
    @NonNull
    public static EnterpriseBookingProxyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EnterpriseBookingProxyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Layout and constructor must agree on the avatar, name, check icon and root views.
        return ViewDataBinding.<EnterpriseBookingProxyNameBinding>inflateInternal(inflater, R.layout.item_enterprise_booking_proxy_name, root, attachToRoot, bindingComponent);
    }

    /**
     * Arguments arrive as avatar, name, check icon, then root layout; each has a distinct type
     * except the ImageView and CircleImageView, which are related.
     */
    public EnterpriseBookingProxyNameBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarView, TextView nameText, ImageView checkIcon, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.checkIcon = checkIcon;
        this.rootLayout = rootLayout;
    }
}
