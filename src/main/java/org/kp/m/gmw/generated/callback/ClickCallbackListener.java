/*
 * Click listener that forwards each click, along with the index fixed at construction and the
 * clicked View, to a ClickTarget, so one target can handle many views by telling them apart
 * through the index.
 */
package org.kp.m.gmw.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * A generic {@link android.view.View.OnClickListener} which will invoke
 * the provided callback index on the provided target.
 */
public final class ClickCallbackListener implements View.OnClickListener {
  public final ClickTarget target;
  public final int index;
  public ClickCallbackListener(ClickTarget target, int index) {
    this.target = target;
    this.index = index;
  }

  @Override
  public void onClick(android.view.View clicked) {
      Callback.onClick_enter(clicked);
      try {
          target._internalCallbackOnClick(index, clicked);
      } finally {
          // This sits in finally so the exit call always pairs with the enter call, even when the
          // target throws.
          Callback.onClick_exit();
      }
  }

  public interface ClickTarget {
    void _internalCallbackOnClick(int index, android.view.View clicked);
  }
}
