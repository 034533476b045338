/*
 * A serializable request that pairs a NavigationType with an untyped data payload.
 */
package org.kp.app.navigation;

import java.io.Serializable;

public interface NavigationRequest extends Serializable {

	public NavigationType getType();

	public Object getData();
}
