/*
 * Contract to read, save and clear a stored Pexip environment. Reads return a String, while saves
 * take an EnvironmentOption.
 */
package org.kp.m.appts.enviorment.repository.local;

import org.kp.m.configuration.environment.EnvironmentOption;

public interface PexipEnvironmentLocalRepository {
    String fetchPexipEnvironmentValue();

    void savePexipEnvironmentValue(EnvironmentOption environment);

    void clearPexipEnvironmentValue();
}
