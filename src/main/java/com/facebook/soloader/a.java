package com.facebook.soloader;

import android.os.Trace;

public abstract class a {
  /**
   * Only the middle part is shortened, so the prefix and suffix stay whole. With 20- and
   * 10-character ends, 97 characters of middle remain.
   */
  public static void beginTraceSection(String prefix, String middle, String suffix) {
    String sectionName = prefix + middle + suffix;
    // Trace section names are limited to 127 characters, so shorten the middle part
    int length = 127 - (prefix.length() + suffix.length());
    if (sectionName.length() > 127 && middle != null) {
      sectionName = prefix + middle.substring(0, length) + suffix;
    }
    Trace.beginSection(sectionName);
  }

  public static void endSection() {
    Trace.endSection();
  }
}
