/*
 * Waits out the countdown, then fades the view to transparent over 400 ms and sets it to GONE once
 * the fade ends. Ticks do nothing, so only the total duration matters.
 */
package com.brabevel.core.map.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.CountDownTimer
import android.view.View

class PTRAnimationTimer(
    val view: View,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        view.animate().apply {
            duration = 400
            alpha(0f)
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.GONE
                }
            })
            start()
        }
    }

}
