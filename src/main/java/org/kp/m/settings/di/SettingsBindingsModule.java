package org.kp.m.settings.di;

/**
 * Declares no members, so it contributes no bindings of its own.
 */
public abstract class SettingsBindingsModule {
}
