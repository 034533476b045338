/*
 * Gives the locator one shared java.util.Observable, created lazily on the first getInstance call.
 */
package org.kp.m.locator.observables;

import java.util.Observable;

public class LocatorObservable extends Observable {
    public static LocatorObservable instance;

    public static synchronized LocatorObservable getInstance() {
        LocatorObservable locatorObservable;
        synchronized (LocatorObservable.class) {
            // A new object is made only while the field is null; a value assigned directly to the
            // public field is returned as is.
            if (instance == null) {
                instance = new LocatorObservable();
            }
            locatorObservable = instance;
        }
        return locatorObservable;
    }
}
