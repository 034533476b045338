/*
 * Declares one operation that takes a Region and returns a raw RxJava Single.
 */
package org.kp.m.commons.util.aem;

import io.reactivex.Single;
import org.kp.m.domain.models.user.Region;

public interface AemConfigurationTask {
    Single runConfigurationTask(Region region);
}
