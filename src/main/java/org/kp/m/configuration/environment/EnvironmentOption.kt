package org.kp.m.configuration.environment;

/**
 * A selectable option with an id, a title and a default flag.
 */
public interface EnvironmentOption {
    int getId();

    boolean isDefault();

    String getTitle();
}
