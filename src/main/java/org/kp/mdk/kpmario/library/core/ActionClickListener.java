/*
 * Single-method callback interface; implementers put their click handling in onActionClicked.
 */
package org.kp.mdk.kpmario.library.core;

public interface ActionClickListener {
    void onActionClicked();
}
