/*
 * Holds the connect button of a layout binding and passes the binding component, root view and
 * local field count up to ViewDataBinding.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ChatButtonBinding
  extends ViewDataBinding
{
  public final Button connectButton;
  
  public ChatButtonBinding(Object bindingComponent, View root, int localFieldCount, Button connectButton)
  {
    super(bindingComponent, root, localFieldCount);
    this.connectButton = connectButton;
  }
}
