package org.kp.m.linkaccount.di;

// Marker type for the builder's extra constructor; never instantiated.
public abstract class AccountLinkingComponentBase {
}
