/*
 * Offers one static method whose empty body does nothing when called.
 */
package org.kp.mdk.kpconsumerauth.ui;

public abstract class NoOpUiHelper {

    public static void noOp() {
        // no-op
    }
}
