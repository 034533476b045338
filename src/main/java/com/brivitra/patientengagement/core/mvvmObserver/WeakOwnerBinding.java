/*
 * Holds its owner through a weak reference, so the reference kept here does not keep the observer
 * alive, and offers the identity and liveness checks that observables use to match and prune
 * bindings.
 */
package com.brivitra.patientengagement.core.mvvmObserver;

import java.lang.ref.WeakReference;

/**
 * Base class for bindings that hold a weak reference to their owner
 */
public abstract class WeakOwnerBinding {
    public WeakOwnerBinding(Object owner) {
        ownerRef = new WeakReference<Object>(owner);
    }

    public WeakReference<Object> ownerRef;

    public final boolean isOwner(Object obj) {
        return obj != null && ownerRef != null && ownerRef.get() == obj;
    }

    public final Object getOwner() {
        return ownerRef == null ? null : ownerRef.get();
    }

    public final boolean hasOwner() {
        return ownerRef != null && ownerRef.get() != null;
    }
}
