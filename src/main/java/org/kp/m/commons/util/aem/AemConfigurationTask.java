package org.kp.m.commons.util.aem;

import io.reactivex.z;

import org.kp.m.domain.models.user.Region;

public interface AemConfigurationTask {
    z runConfigurationTask(Region region);
}
