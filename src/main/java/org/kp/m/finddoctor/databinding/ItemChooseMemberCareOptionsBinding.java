/*
 * Holds the title and subtitle text views of a list item for choosing which member to arrange care
 * for, plus a nullable item state and HowCanWeHelpYouViewModel. The static inflate methods build
 * it from item_choose_member_care_options through ViewDataBinding.inflateInternal. Only the view
 * model has an abstract setter; itemState is a plain public field.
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
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouChooseProxyItemState;

public abstract class ItemChooseMemberCareOptionsBinding extends ViewDataBinding {
    @Nullable
    public HowCanWeHelpYouChooseProxyItemState itemState;
    @Nullable
    public HowCanWeHelpYouViewModel viewModel;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The first text view becomes the title and the second the subtitle; since both have the same
     * type, a swap still compiles.
     */
    public ItemChooseMemberCareOptionsBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }


    @NonNull
    public static ItemChooseMemberCareOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default DataBindingComponent; the boolean decides whether the view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChooseMemberCareOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast fails with ClassCastException unless the layout's binding class is this type or
        // a subtype.
        return (ItemChooseMemberCareOptionsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_choose_member_care_options, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel howCanWeHelpYouViewModel);
}
