/*
 * Adapts a numbered click callback to a standard view click listener and brackets every click with
 * Dynatrace enter and exit events.
 */
package org.kp.m.devtools.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class CallbackClickListener implements View.OnClickListener {
  public final ClickCallback callback;

  /**
   * Passed back with each click so one callback can tell its listeners apart. A listener built
   * with position 3 calls _internalCallbackOnClick(3, view).
   */
  public final int position;

  public CallbackClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Callback.onClick_enter(view);
    try {
      callback._internalCallbackOnClick(position, view);
      Callback.onClick_exit();
      return;
    } catch (Throwable e) {
      // Exit is also recorded on the error path, so enter and exit stay paired before the error
      // propagates.
      Callback.onClick_exit();
      throw e;
    }
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int position, View view);
  }
}
