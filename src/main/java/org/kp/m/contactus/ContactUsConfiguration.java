/*
 * Declares a config module that returns the concierge plan for a given region id.
 */
package org.kp.m.contactus;

import org.kp.m.commons.config.ConfigModule;
import org.kp.m.contactus.info.repository.local.model.ConciergePlan;

public interface ContactUsConfiguration extends ConfigModule {
    ConciergePlan getConciergePlanForRegion(String regionId);
}
