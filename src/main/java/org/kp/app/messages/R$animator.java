/*
 * Maps animator resource names to int identifiers, which Android calls such as
 * AnimatorInflater.loadAnimator resolve at run time.
 */
package org.kp.app.messages;

public final class R$animator {
  public static int animation_no_transition = 2130837504;
  public static int animation_slide_in_up = 2130837505;
  public static int animation_slide_out_up = 2130837506;
  public static int fade_in_slide_up = 2130837510;
  public static int fade_out_slide_down = 2130837511;
}
