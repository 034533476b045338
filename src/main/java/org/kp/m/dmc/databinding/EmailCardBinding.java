/*
 * Declares the binding for the screen that sends a member card by email. It keeps final references
 * to the app bar, toolbar, card-choice title and list, two email inputs, instructions, a fragment
 * container and the send button, each assigned once in the constructor. The view model slot and
 * its abstract setter are filled in by EmailCardBindingImpl, which wires the inputs and the button
 * to that view model.
 */
package org.kp.m.dmc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel;

public abstract class EmailCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View chooseCardSeparator;

  @NonNull
  public final TextView chooseCardTitle;

  @NonNull
  public final EditText emailConfirmInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final View emailCardSeparator;

  @NonNull
  public final TextView emailCardToTitle;

  @NonNull
  public final TextView emailInstructions;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RecyclerView proxiesList;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the view model last passed to setViewModel and is null until then. The subclass reads it
   * on each rebind and again inside every listener callback, so the callbacks always use the
   * current value.
   */
  public EmailCardViewModel mViewModel;

  public EmailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View chooseCardSeparator, TextView chooseCardTitle,
      EditText emailConfirmInput, EditText emailInput, View emailCardSeparator,
      TextView emailCardToTitle, TextView emailInstructions, FragmentContainerView fragmentContainer,
      RecyclerView proxiesList, Button sendButton, Toolbar toolbar) {
    // The integer passed on is the number of observed fields that the base class tracks for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chooseCardSeparator = chooseCardSeparator;
    this.chooseCardTitle = chooseCardTitle;
    this.emailConfirmInput = emailConfirmInput;
    this.emailInput = emailInput;
    this.emailCardSeparator = emailCardSeparator;
    this.emailCardToTitle = emailCardToTitle;
    this.emailInstructions = emailInstructions;
    this.fragmentContainer = fragmentContainer;
    this.proxiesList = proxiesList;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable EmailCardViewModel viewModel);
}
