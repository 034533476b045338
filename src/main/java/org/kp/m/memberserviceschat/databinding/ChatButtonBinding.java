package org.kp.m.memberserviceschat.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ChatButtonBinding
  extends ViewDataBinding
{
  /**
   * The layout's only view. No binding variables are declared here, so nothing is rebound.
   */
  public final Button button;
  
  public ChatButtonBinding(Object bindingComponent, View root, int localFieldCount, Button button)
  {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
  }
}
