package org.kp.m.memberserviceschat.environment.repository.local;

/**
 * Keeps three values: the default header value, the selected environment value, and whether the
 * default selection is in effect.
 */
public interface DnpEnvironmentLocalSource {

    String getDefaultEnvironmentHeaderValue();

    void setDefaultEnvironmentHeaderValue(String defaultEnvironmentHeaderValue);

    String getSelectedDnpEnvironmentValue();

    void setSelectedDnpEnvironmentValue(String selectedDnpEnvironmentValue);

    boolean isDnpEnvironmentDefaultSelection();

    void setDnpEnvironmentDefaultSelection(boolean isDnpEnvironmentDefaultSelection);

}
