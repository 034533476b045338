package org.kp.m.gmw.generated.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A generic {@link Function0} implementation which will invoke
 * the provided callback index on the provided target.
 */
public final class CallbackInvoker implements Function0 {
  public final CallbackTarget target;
  public final int index;
  public CallbackInvoker(CallbackTarget target, int index) {
    this.target = target;
    this.index = index;
  }

  /**
   * The index tells one target which of its callbacks to run, so many invokers can share a target;
   * the target's result is returned as is.
   */
  @Override
  public Unit invoke() {
    return target._internalCallbackInvoke(index);
  }

  public interface CallbackTarget {
    Unit _internalCallbackInvoke(int index);
  }
}
