/*
 * Callback contract reporting the outcome of loading AEM content: success, KpError, HttpError or
 * no content.
 */
package org.kp.m.locator;

import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;

public interface AemContentListener {
	void onAemContentSuccess();

	void onAemContentKpError(KpError error);

	void onAemContentHttpError(HttpError error);

	void onNoContentFound();
}
