/*
 * Declares the view holder for the health needs screen. It keeps final references to the app bar,
 * the toolbar, the scroll container, two lists and four text views, plus slots for the last view
 * state and hub view model bound to it. A subclass constructor supplies every view once through
 * this constructor, and the references cannot change after that. The two setters are abstract, so
 * storing a variable and scheduling a rebind is left to the subclass.
 */
package org.kp.m.gmw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.gmw.viewmodel.GmwHubViewModel;
import org.kp.m.gmw.viewmodel.itemstate.GmwHealthNeedsViewState;

public abstract class GmwHealthNeedsBinding extends ViewDataBinding {
  public final AppBarLayout appbarLayout;
  public final TextView appbarTitle;
  public final TextView cardDescription;
  public final TextView conditionHeaderText;
  public final TextView notesHeadingText;
  public final NestedScrollView profileSetupNestedScrollView;
  public final Toolbar profileSetupToolbar;
  public final RecyclerView rvCondition;
  public final RecyclerView rvNotes;
  /**
   * Both variable slots are public and non-final and start null until a setter runs, so any code
   * that reads them must handle null.
   */
  public GmwHealthNeedsViewState mGmwHealthNeedsViewState;
  public GmwHubViewModel mGmwViewModel;

  /**
   * The views arrive in a different order from the field declarations, but each one is assigned to
   * its same-named field. _localFieldCount goes straight to the base binding.
   */
  public GmwHealthNeedsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, TextView appbarTitle, TextView cardDescription, Toolbar profileSetupToolbar,
      NestedScrollView profileSetupNestedScrollView, RecyclerView rvCondition, RecyclerView rvNotes,
      TextView conditionHeaderText, TextView notesHeadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.appbarTitle = appbarTitle;
    this.cardDescription = cardDescription;
    this.profileSetupToolbar = profileSetupToolbar;
    this.profileSetupNestedScrollView = profileSetupNestedScrollView;
    this.rvCondition = rvCondition;
    this.rvNotes = rvNotes;
    this.conditionHeaderText = conditionHeaderText;
    this.notesHeadingText = notesHeadingText;
  }

  public abstract void setGmwHealthNeedsViewState(@Nullable GmwHealthNeedsViewState gmwHealthNeedsViewState);

  public abstract void setGmwViewModel(@Nullable GmwHubViewModel gmwViewModel);
}
