/*
 * Derives the file provider authority by appending a fixed suffix to the inherited basePackage.
 */
package org.kp.m.messages.data.provider;

import org.kp.m.domain.AppConstants;

public abstract class MessageProviderConstants extends AppConstants {


    public static String FILEPROVIDER_AUTHORITY = basePackage + ".msgs.fileprovider";
}
