/*
 * Wraps the BlendModeColorFilter constructor in a static call taking a color int and a BlendMode.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class BlendModeFilters {

  public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
  }
}
