/*
 * Abstract holder for a feature-not-available layout. It keeps final references to an icon, title,
 * message and action text handed in by a subclass, plus public fields for error content and a sub
 * text, whose abstract setters a subclass implements.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.aem.ErrorData;

public abstract class FeatureNotAvailableBinding extends ViewDataBinding {

  public ErrorData errorData;

  /**
   * Paired with setFeatureNotAvailableSubText; nothing in this class assigns it.
   */
  public String featureSubText;
  public final AppCompatImageView icon;
  public final AppCompatTextView title;
  public final AppCompatTextView message;
  public final AppCompatTextView actionText;

  /**
   * Forwards the binding arguments to ViewDataBinding and stores the four views without checks.
   */
  public FeatureNotAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView title, AppCompatTextView message,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.message = message;
    this.actionText = actionText;
  }

  public abstract void setErrorData(@Nullable ErrorData errorData);

  public abstract void setFeatureNotAvailableSubText(@Nullable String featureSubText);

}
