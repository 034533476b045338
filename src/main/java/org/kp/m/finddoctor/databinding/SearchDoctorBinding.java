/*
 * Exposes the title, subtitle and container views of the doctor search section, together with the
 * SearchDoctorViewModel bound to them. A caller sets the view model through the abstract
 * setViewModel, and getViewModel reads the public field back.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel;

public abstract class SearchDoctorBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final TextView subtitleText;

  /**
   * Layout that holds the section's content, exposed so callers can work on the whole group at
   * once.
   */
  public final ConstraintLayout container;

  public SearchDoctorViewModel mViewModel;

  public SearchDoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, TextView subtitleText,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  /**
   * Implemented by a concrete subclass; null is accepted.
   */
  public abstract void setViewModel(@Nullable SearchDoctorViewModel viewModel);

  @Nullable public SearchDoctorViewModel getViewModel() { return mViewModel; }
}
