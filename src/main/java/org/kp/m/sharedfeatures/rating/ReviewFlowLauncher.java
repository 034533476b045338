package org.kp.m.sharedfeatures.rating;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Presents the review flow. */
public interface ReviewFlowLauncher {

  /**
   * Presents the review flow.
   *
   * @param onComplete function to run when the review flow completes.
   */
  void showReviewFlow(FragmentActivity activity, Function0<Unit> onComplete);
}
