/*
 * Holds typed references to the views of the button sandbox layout, so callers reach its buttons,
 * switches and containers without their own lookups. inflate builds the view tree and hands it to
 * bind. bind finds each required child by id in a fixed order and builds the binding only when all
 * are present. The first missing child stops the search and raises a NullPointerException naming
 * that id. The root RelativeLayout fills both rootView and containerLayout.
 */
package com.brivitra.patientengagement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

/**
 * View Binding implementation for {@link R.layout#wp_core_button_sandbox}.
 */
public final class CoreButtonSandboxBinding implements ViewBinding {

  /**
   * The inflated root; bind stores the same object in containerLayout, so the two fields always
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * {@link R.id#action_strip_button}.
   */
  @NonNull
  public final CoreButton actionStripButton;

  /**
   * {@link R.id#btn_container}.
   */
  @NonNull
  public final LinearLayout btnContainer;

  /**
   * {@link R.id#disabled_switch}.
   */
  @NonNull
  public final SwitchCompat disabledSwitch;

  /**
   * {@link R.id#floating_button}.
   */
  @NonNull
  public final CoreButton floatingButton;

  /**
   * {@link R.id#icon_switch}.
   */
  @NonNull
  public final SwitchCompat iconSwitch;

  /**
   * {@link R.id#link_button}.
   */
  @NonNull
  public final CoreButton linkButton;

  /**
   * {@link R.id#loading_switch}.
   */
  @NonNull
  public final SwitchCompat loadingSwitch;

  /**
   * {@link R.id#match_button_one}.
   */
  @NonNull
  public final CoreButton matchButtonOne;

  /**
   * {@link R.id#match_button_two}.
   */
  @NonNull
  public final CoreButton matchButtonTwo;

  /**
   * {@link R.id#orientation_switch}.
   */
  @NonNull
  public final SwitchCompat orientationSwitch;

  /**
   * The root layout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * {@link R.id#scrollView}.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * {@link R.id#shortcut_button}.
   */
  @NonNull
  public final CoreButton shortcutButton;

  /**
   * {@link R.id#standard_button}.
   */
  @NonNull
  public final CoreButton standardButton;

  /**
   * {@link R.id#wrap_button_one}.
   */
  @NonNull
  public final CoreButton wrapButtonOne;

  /**
   * {@link R.id#wrap_button_two}.
   */
  @NonNull
  public final CoreButton wrapButtonTwo;

  /**
   * Only stores the references without checking them, so the non-null promise on the fields rests
   * on bind, which checks each view before calling this.
   */
  public CoreButtonSandboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CoreButton actionStripButton, @NonNull LinearLayout btnContainer,
      @NonNull SwitchCompat disabledSwitch, @NonNull CoreButton floatingButton,
      @NonNull SwitchCompat iconSwitch, @NonNull CoreButton linkButton,
      @NonNull SwitchCompat loadingSwitch, @NonNull CoreButton matchButtonOne,
      @NonNull CoreButton matchButtonTwo, @NonNull SwitchCompat orientationSwitch,
      @NonNull RelativeLayout containerLayout, @NonNull ScrollView scrollView,
      @NonNull CoreButton shortcutButton, @NonNull CoreButton standardButton,
      @NonNull CoreButton wrapButtonOne, @NonNull CoreButton wrapButtonTwo) {
    this.rootView = rootView;
    this.actionStripButton = actionStripButton;
    this.btnContainer = btnContainer;
    this.disabledSwitch = disabledSwitch;
    this.floatingButton = floatingButton;
    this.iconSwitch = iconSwitch;
    this.linkButton = linkButton;
    this.loadingSwitch = loadingSwitch;
    this.matchButtonOne = matchButtonOne;
    this.matchButtonTwo = matchButtonTwo;
    this.orientationSwitch = orientationSwitch;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.shortcutButton = shortcutButton;
    this.standardButton = standardButton;
    this.wrapButtonOne = wrapButtonOne;
    this.wrapButtonTwo = wrapButtonTwo;
  }

  /**
   * Satisfies ViewBinding by returning the root view, the same object as containerLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreButtonSandboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root, which
    // bind needs; parent still supplies layout parameters, and attaching, when asked, is done by
    // hand below.
    View root = inflater.inflate(R.layout.wp_core_button_sandbox, parent, false);
    if (attachToParent) {
      // When attachToParent is true a non-null parent is required, since the root is added to it
      // directly.
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view still throws after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static CoreButtonSandboxBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report the missing view
    int id;
    // A labeled block lets every failed lookup jump past the return straight to the error path,
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.action_strip_button;
      // findChildViewById searches at any depth below rootView; the lookup order fixes which id is
      // reported, so if both disabled_switch and link_button are absent the message names
      // disabled_switch.
      CoreButton actionStripButton = ViewBindings.findChildViewById(rootView, id);
      if (actionStripButton == null) {
        break missingId;
      }

      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.disabled_switch;
      SwitchCompat disabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disabledSwitch == null) {
        break missingId;
      }

      id = R.id.floating_button;
      CoreButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.icon_switch;
      SwitchCompat iconSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iconSwitch == null) {
        break missingId;
      }

      id = R.id.link_button;
      CoreButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.loading_switch;
      SwitchCompat loadingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (loadingSwitch == null) {
        break missingId;
      }

      id = R.id.match_button_one;
      CoreButton matchButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (matchButtonOne == null) {
        break missingId;
      }

      id = R.id.match_button_two;
      CoreButton matchButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (matchButtonTwo == null) {
        break missingId;
      }

      id = R.id.orientation_switch;
      SwitchCompat orientationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orientationSwitch == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not updated here; a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view error.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shortcut_button;
      CoreButton shortcutButton = ViewBindings.findChildViewById(rootView, id);
      if (shortcutButton == null) {
        break missingId;
      }

      id = R.id.standard_button;
      CoreButton standardButton = ViewBindings.findChildViewById(rootView, id);
      if (standardButton == null) {
        break missingId;
      }

      id = R.id.wrap_button_one;
      CoreButton wrapButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (wrapButtonOne == null) {
        break missingId;
      }

      id = R.id.wrap_button_two;
      CoreButton wrapButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (wrapButtonTwo == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new CoreButtonSandboxBinding((RelativeLayout) rootView, actionStripButton,
          btnContainer, disabledSwitch, floatingButton, iconSwitch, linkButton, loadingSwitch,
          matchButtonOne, matchButtonTwo, orientationSwitch, containerLayout, scrollView,
          shortcutButton, standardButton, wrapButtonOne, wrapButtonTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view by its layout id, for example ending in id/link_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
