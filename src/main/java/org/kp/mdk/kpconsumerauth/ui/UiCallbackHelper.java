/*
 * Offers one static method whose empty body returns without doing anything.
 */
package org.kp.mdk.kpconsumerauth.ui;

public abstract class UiCallbackHelper {

    public static void noOp() {
        // no-op
    }
}
