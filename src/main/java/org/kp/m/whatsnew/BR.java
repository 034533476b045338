package org.kp.m.whatsnew;

/**
 * Binding variable ids of the what's-new bindings (the app-wide numbering, as in the other packages' BR
 * classes). onViewStateChanged treats _all as every property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int currentWhatsNewPage = 61;
  public static final int thisPagePosition = 268;
  public static final int vm = 289;
}
