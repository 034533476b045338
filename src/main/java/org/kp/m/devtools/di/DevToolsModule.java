package org.kp.m.devtools.di;

// Marker type that only tags the component implementation's constructor overload.
public abstract class DevToolsModule {
}
