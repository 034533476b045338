package org.kp.m.rxtransfer.di;

// Marker type; only used as the extra parameter of a delegating component constructor.
public abstract class RxTransferModule2 {
}
