/*
 * Gives typed access to the two text views of the choose-member care team card, and carries the
 * care team view model and item state used to bind it. inflate loads the layout through the data
 * binding runtime and casts the result to this type.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingChooseMemberFeatureItemState;

public abstract class ItemChooseMemberCareTeamCardBinding extends ViewDataBinding {
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public CareTeamViewModel viewModel;
    public EnterpriseBookingChooseMemberFeatureItemState itemState;

    public abstract void setViewModel(@Nullable CareTeamViewModel careTeamViewModel);

    /**
     * Positional assignment: the first text view becomes titleText and the second subtitleText.
     * Because both have the same type, swapped arguments compile and silently swap title and
     * subtitle.
     */
    public ItemChooseMemberCareTeamCardBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    @NonNull
    public static ItemChooseMemberCareTeamCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default data binding component, which stays null unless one was
        // registered.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChooseMemberCareTeamCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemChooseMemberCareTeamCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_choose_member_care_team_card, viewGroup, z, obj);
    }
}
