package org.kp.m.settings.di;

/**
 * Declares no members, so it lists no ViewModel bindings of its own.
 */
public abstract class SettingsViewModelsBindings {
}
