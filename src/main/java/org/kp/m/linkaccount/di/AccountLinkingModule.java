package org.kp.m.linkaccount.di;

// Marker type for the component's extra constructor; never instantiated.
public abstract class AccountLinkingModule {
}
