/*
 * Holds the views of a care-team error item on the "how can we help you" screen: title, message,
 * action text, divider and a content group, plus a nullable item state and
 * HowCanWeHelpYouViewModel. The static inflate methods build it from
 * item_how_can_we_help_you_care_team_error_view through ViewDataBinding.inflateInternal. Only the
 * view model has an abstract setter; itemState is a plain public field.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamErrorItemState;

public abstract class ItemHowCanWeHelpYouCareTeamErrorViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actionText;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
     * hides that content together.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final View divider;
    @Nullable
    public HowCanWeHelpYouCareTeamErrorItemState itemState;
    @NonNull
    public final TextView messageText;
    @Nullable
    public HowCanWeHelpYouViewModel viewModel;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments arrive as title, divider, action text, message, group, which is not the order the
     * fields are declared in. The two AppCompatTextView arguments can be swapped without a compile
     * error.
     */
    public ItemHowCanWeHelpYouCareTeamErrorViewBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, View view2, AppCompatTextView appCompatTextView2, TextView textView, Group group) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.divider = view2;
        this.actionText = appCompatTextView2;
        this.messageText = textView;
        this.contentGroup = group;
    }


    @NonNull
    public static ItemHowCanWeHelpYouCareTeamErrorViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default DataBindingComponent; the boolean decides whether the view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHowCanWeHelpYouCareTeamErrorViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast fails with ClassCastException unless the layout's binding class is this type or
        // a subtype.
        return (ItemHowCanWeHelpYouCareTeamErrorViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_how_can_we_help_you_care_team_error_view, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel howCanWeHelpYouViewModel);
}
