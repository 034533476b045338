/*
 * Lets screens obtain the GmwComponent from whatever object implements this interface.
 */
package org.kp.m.gmw.di;

public interface GmwComponentProvider {
    GmwComponent getGmwComponent();
}
