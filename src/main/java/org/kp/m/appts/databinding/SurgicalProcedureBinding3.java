/*
 * Declares the views of the contact care team screen, among them an app bar, a toolbar, a scroll
 * view and a card, along with a slot for ContactCareTeamViewModel. The constructor only stores the
 * references it is given, and a concrete subclass implements setContactCareTeamViewModel to fill
 * the slot.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.appts.surgicalprocedure.viewmodel.ContactCareTeamViewModel;

public abstract class SurgicalProcedureBinding3 extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final TextView descriptionTextView;

  public final ImageView iconImageView;

  public final ConstraintLayout rootLayout;

  public final NestedScrollView scrollView;

  public final TextView subtitleTextView;

  public final Toolbar toolbar;

  public final CardView cardView;

  public final TextView titleTextView;

  /**
   * Starts null until the abstract setter below or a direct assignment fills it.
   */
  public ContactCareTeamViewModel contactCareTeamViewModel;

  /**
   * rootLayout is the first view parameter and the order differs from the field declarations, so
   * callers must follow this parameter list.
   */
  public SurgicalProcedureBinding3(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout rootLayout, final AppBarLayout appBarLayout, final TextView titleTextView, final Toolbar toolbar, final NestedScrollView scrollView, final CardView cardView, final TextView subtitleTextView, final ImageView iconImageView, final TextView descriptionTextView) {
      super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.cardView = cardView;
        this.subtitleTextView = subtitleTextView;
        this.iconImageView = iconImageView;
        this.descriptionTextView = descriptionTextView;
    }

  public abstract void setContactCareTeamViewModel(@Nullable ContactCareTeamViewModel contactCareTeamViewModel);
}
