/*
 * Lists interpolator resource IDs under type byte 0x0c. A caller passes one to
 * AnimationUtils.loadInterpolator to get the timing curve for an animation. The values run from
 * 0x7f0c0000 to 0x7f0c0006 and then jump to 0x7f0c0010, so they are not contiguous.
 */
package org.kp.consumer.android.ivvsharedlibrary;

public final class R$interpolator {
  public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0c0000;

  public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0c0001;

  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0c0002;

  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0c0003;

  public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0c0004;

  public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0c0005;

  public static int fast_out_slow_in = 0x7f0c0006;

  public static int mtrl_fast_out_linear_in = 0x7f0c0010;

  public static int mtrl_fast_out_slow_in = 0x7f0c0011;

  public static int mtrl_linear = 0x7f0c0012;

  public static int mtrl_linear_out_slow_in = 0x7f0c0013;
}
