/*
 * Binds an inflated RelativeLayout holding one required ProgressBar and exposes both. Each inflate
 * method defers to bind, which throws with the progress bar's id if that view is absent.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar interruptProgressBar;

  /**
   * Private, so the only way to get an instance is bind, which checks the progress bar first.
   */
  private KpcaProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar interruptProgressBar) {
    this.rootView = rootView;
    this.interruptProgressBar = interruptProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaProgressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single required child, the block either returns or breaks with id set to
    // R.id.interrupt_progress_bar.
    missingId: {
      id = R.id.interrupt_progress_bar;
      ProgressBar interruptProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (interruptProgressBar == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of another type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new KpcaProgressLayoutBinding((RelativeLayout) rootView, interruptProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
