package com.facebook.soloader;

import android.os.Trace;

public abstract class a {
  /**
   * Only the middle part is shortened, so the prefix and suffix stay whole. With 20- and
   * 10-character ends, 97 characters of str2 remain.
   */
  public static void beginTraceSection(String str, String str2, String str3) {
    String str4 = str + str2 + str3;
    // Trace section names are limited to 127 characters, so shorten the middle part
    int length = 127 - (str.length() + str3.length());
    if (str4.length() > 127 && str2 != null) {
      str4 = str + str2.substring(0, length) + str3;
    }
    Trace.beginSection(str4);
  }

  public static void endSection() {
    Trace.endSection();
  }
}
