/*
 * Contract for storing a chosen DNP value and reading the current one back.
 */
package org.kp.m.memberserviceschat.environment.usecase;

public interface DnpEnvironmentUseCase {
    void setDnpValueOnSelection(String dnpValue);

    String getDnpEnvironmentValue();
}
