/*
 * Declares callbacks for an edit text's left button, right button and normal action, each of which
 * returns an Object.
 */
package org.kp.m.widget;

import android.view.MotionEvent;

public interface IKPEditTextActionHandler {
    Object performLeftButtonAction();

    Object performNormalAction(MotionEvent motionEvent);

    Object performRightButtonAction();
}
