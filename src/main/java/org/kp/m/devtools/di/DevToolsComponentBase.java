package org.kp.m.devtools.di;

// Marker type that only tags the component builder's constructor overload.
public abstract class DevToolsComponentBase {
}
