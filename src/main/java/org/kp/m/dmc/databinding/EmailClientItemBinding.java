/*
 * Abstract binding for the email-client list item, whose layout is a single TextView exposed as
 * emailClientView. The four inflate overloads all reach inflateInternal on item_email_client. They
 * fill in the default binding component or, for the parentless forms, pass a null parent with
 * attachToRoot false.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.R;

public abstract class EmailClientItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailClientView;

  public EmailClientItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailClientView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailClientView = emailClientView;
  }

  @NonNull
  public static EmailClientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form for callers that have no container yet; the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailClientItemBinding>inflateInternal(inflater, R.layout.item_email_client, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmailClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so the root's
    // layout attributes from the file are not applied.
    return ViewDataBinding.<EmailClientItemBinding>inflateInternal(inflater, R.layout.item_email_client, null, false, component);
  }
}
