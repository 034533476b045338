package org.kp.m.sharedfeatures.proxy.di;

// Marker type; only selects a constructor overload of DaggerProxyComponent.ProxyComponentImpl.
public abstract class ProxyModuleBase {
}
