/*
 * Holds the file provider authority, which is the inherited basePackage followed by
 * .dmc.fileprovider, plus one shared instance.
 */
package org.kp.m.dmc.provider;

import org.kp.m.domain.AppConstants;

public final class DmcFileProvider extends AppConstants {

  public static final String authority = basePackage + ".dmc.fileprovider";

  public static final DmcFileProvider INSTANCE = new DmcFileProvider();

}
