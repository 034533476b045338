/*
 * Declares handlers for a plain touch event and for left and right button actions, the right one
 * receiving the KPEditText.
 */
package org.kp.mdk.kpconsumerauth.ui.widget

import android.view.MotionEvent

interface IKPEditTextActionHandler {
    fun performNormalAction(event: MotionEvent)
    fun performLeftButtonAction()
    fun performRightButtonAction(editText: KPEditText)
}
