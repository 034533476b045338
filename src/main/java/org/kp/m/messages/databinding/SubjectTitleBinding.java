/*
 * Declares the single title text view of the subject title layout; no data variables are bound to
 * it.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubjectTitleBinding extends ViewDataBinding {
  public final TextView subjectTitleTextview;

  public SubjectTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subjectTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subjectTitleTextview = subjectTitleTextview;
  }
}
