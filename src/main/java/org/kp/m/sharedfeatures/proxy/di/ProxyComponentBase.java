package org.kp.m.sharedfeatures.proxy.di;

// Marker type; only selects a constructor overload of DaggerProxyComponent.Builder.
public abstract class ProxyComponentBase {
}
