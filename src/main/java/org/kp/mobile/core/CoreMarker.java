/*
 * An interface with no methods; implementing it only adds the type.
 */
package org.kp.mobile.core;

public interface CoreMarker {
}
