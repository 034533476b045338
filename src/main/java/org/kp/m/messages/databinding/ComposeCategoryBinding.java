/*
 * Declares the views and the categoryText variable for the compose-category layout: two text views
 * inside a root ConstraintLayout. Subclasses must implement setCategoryText, and getCategoryText
 * only returns the stored field.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeCategoryBinding extends ViewDataBinding {
  public final TextView composeCategoryEditTextview;

  public final TextView composeCategoryTextview;

  public final ConstraintLayout rootLayout;

  /**
   * Holds the last value passed to setCategoryText, or null before any call. getCategoryText and
   * the rebind pass both read it.
   */
  public String mCategoryText;

  public ComposeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView composeCategoryEditTextview, TextView composeCategoryTextview,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeCategoryEditTextview = composeCategoryEditTextview;
    this.composeCategoryTextview = composeCategoryTextview;
    this.rootLayout = rootLayout;
  }

  public abstract void setCategoryText(@Nullable String categoryText);

  @Nullable
  public String getCategoryText() {
    return mCategoryText;
  }
}
