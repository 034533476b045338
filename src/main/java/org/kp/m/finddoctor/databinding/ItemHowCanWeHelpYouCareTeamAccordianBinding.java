/*
 * Declares thirteen view references for the item_how_can_we_help_you_care_team_accordian layout: a
 * title, an action button, a description, three dividers, two ConstraintLayout groups, expand and
 * collapse icons, a summary, a count and a care-team RecyclerView. It also holds an accordion item
 * state and a HowCanWeHelpYouViewModel. setViewModel is abstract, getViewModel returns the stored
 * field, and the static inflate methods build the subclass through inflateInternal.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouAccordionCareTeamItemState;

public abstract class ItemHowCanWeHelpYouCareTeamAccordianBinding extends ViewDataBinding {
  @NonNull
  @SuppressWarnings("unused")
  public final Group accordionGroup;

  @NonNull
  @SuppressWarnings("unused")
  public final RecyclerView careTeamList;

  @NonNull
  @SuppressWarnings("unused")
  public final AppCompatButton actionButton;

  @NonNull
  @SuppressWarnings("unused")
  public final ImageView collapseIcon;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView countText;

  /**
   * Holds the accordion item state for this row; no setter for it is declared here.
   */
  public HowCanWeHelpYouAccordionCareTeamItemState mItemState;

  @NonNull
  @SuppressWarnings("unused")
  public final Group detailsGroup;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView descriptionText;

  @NonNull
  @SuppressWarnings("unused")
  public final View dividerBottom;

  @NonNull
  @SuppressWarnings("unused")
  public final View dividerMiddle;

  @NonNull
  @SuppressWarnings("unused")
  public final View dividerTop;

  @NonNull
  @SuppressWarnings("unused")
  public final ImageView expandIcon;

  @NonNull
  @SuppressWarnings("unused")
  public final TextView summaryText;

  @NonNull
  @SuppressWarnings("unused")
  public final AppCompatTextView titleText;

  public HowCanWeHelpYouViewModel mViewModel;

  /**
   * Order matters because several parameters share a type: three dividers as View, two Groups and
   * two ImageViews, so swapped arguments compile but bind the wrong views.
   */
  public ItemHowCanWeHelpYouCareTeamAccordianBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatButton actionButton,
      TextView descriptionText, View dividerTop, View dividerMiddle, View dividerBottom,
      Group accordionGroup, Group detailsGroup, ImageView expandIcon, TextView summaryText,
      RecyclerView careTeamList, ImageView collapseIcon, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.accordionGroup = accordionGroup;
    this.detailsGroup = detailsGroup;
    this.expandIcon = expandIcon;
    this.summaryText = summaryText;
    this.careTeamList = careTeamList;
    this.collapseIcon = collapseIcon;
    this.countText = countText;
  }

  /**
   * Abstract, so the subclass decides how the view model is stored and when a rebind happens.
   */
  public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);

  /**
   * Returns null until a subclass has stored a view model.
   */
  @Nullable public HowCanWeHelpYouViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static ItemHowCanWeHelpYouCareTeamAccordianBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHowCanWeHelpYouCareTeamAccordianBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates item_how_can_we_help_you_care_team_accordian and returns it typed as this binding.
    return ViewDataBinding.<ItemHowCanWeHelpYouCareTeamAccordianBinding>inflateInternal(inflater, R.layout.item_how_can_we_help_you_care_team_accordian, parent, attachToParent, component);
  }
}
