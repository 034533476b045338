/*
 * Wraps the views of a care team card for a non-primary provider: avatar, name, role, phone, an
 * icon and a divider, together with the care team view model and an item state. The concrete
 * binding implements setViewModel, and inflate asks the data binding runtime to build that binding
 * from the item_non_pcp_care_team_card layout.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNonPcpCareTeamFeatureItemState;

/**
 * Care team card for a member other than the primary care provider. It uses a
 * EnterpriseBookingNonPcpCareTeamFeatureItemState rather than the choose-member state.
 */
public abstract class ItemNonPcpCareTeamCardBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final View dividerView;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView roleText;
    public CareTeamViewModel viewModel;
    public EnterpriseBookingNonPcpCareTeamFeatureItemState itemState;

    public abstract void setViewModel(@Nullable CareTeamViewModel viewModel);

    /**
     * The first view argument after the int is the divider, not an image. Views are assigned by
     * position, and since nameText, roleText and phoneText share a type, a reordered call would
     * compile yet put text in the wrong place.
     */
    public ItemNonPcpCareTeamCardBinding(Object obj, View view, int i, View view2, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.dividerView = view2;
        this.avatarImage = imageView;
        this.nameText = textView;
        this.iconImage = imageView2;
        this.roleText = textView2;
        this.phoneText = textView3;
    }

    @NonNull
    public static ItemNonPcpCareTeamCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default data binding component, which is null unless one was set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNonPcpCareTeamCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemNonPcpCareTeamCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_non_pcp_care_team_card, viewGroup, z, obj);
    }
}
