/*
 * Contract to fetch, save and clear the selected Pexip environment as an EnvironmentOption.
 */
package org.kp.m.appts.enviorment.usecase;

import org.kp.m.configuration.environment.EnvironmentOption;

public interface PexipEnvironmentUseCase {
    EnvironmentOption fetchPexipEnvironmentValueOrDefault();

    void savePexipEnvironmentValue(EnvironmentOption environment);

    void clearPexipEnvironmentValue();
}
