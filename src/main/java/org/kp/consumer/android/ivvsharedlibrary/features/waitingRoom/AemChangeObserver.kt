/*
 * Reacts to AEM content updates for the waiting room by rebuilding the fragment's AEM list,
 * starting a countdown, and installing a fresh pager adapter. The delay for the first countdown
 * comes from the pager item shown at update time, or from the response itself. The pager's own
 * swiping is turned off, and a touch listener takes over instead: pressing pauses the rotation,
 * and releasing or cancelling resumes it. All state lives on the fragment: aemUtil, countDownTimer
 * and pause.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.api.response.AEMResponse
import org.kp.consumer.android.ivvsharedlibrary.util.AemItemList
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

/**
 * Holds no state of its own; every read and write goes through the fragment passed in.
 */
class AemChangeObserver(private val waitingRoomFragment: WaitingRoomFragment) :
    Observer<Event2<AEMResponse>?> {

    override fun onChanged(aemEvent: Event2<AEMResponse>?) {
        aemEvent?.let {
            // Processing continues only when the event yields non-null content; a null result ends
            // the call with nothing changed.
            val aemResponse: AEMResponse? = it.getContentIfNotHandled()
            aemResponse?.let {
                // A null or empty response-level timeInterval skips the whole update, so aemUtil,
                // the timer and the adapter all stay as they were.
                if (null != it.timeInterval && "" != it.timeInterval) {
                    waitingRoomFragment.aemUtil = AemItemList(aemResponse)
                    Logger2.info { "AEM $aemResponse" }
                    val aemList = waitingRoomFragment.aemUtil.aemList
                    // currentItem is read before the new adapter is set, so it is the position in
                    // the old pager. If the response says "5000" and item 2 of the new list says
                    // "8000", updateTime is 8000. If the new list has only two items, getOrNull
                    // returns null and updateTime is 5000.
                    val updateTime: Long = if (aemList.getOrNull(waitingRoomFragment.requireView()
                            .findViewById<ViewPager2>(R.id.aem_viewpager).currentItem)?.timeInterval.isNullOrEmpty()
                    ) {
                        it.timeInterval.toLong()
                    } else {
                        aemList[waitingRoomFragment.requireView()
                            .findViewById<ViewPager2>(R.id.aem_viewpager).currentItem].timeInterval
                            .toString().toLong()
                    }
                    // With an empty list, aemUtil has already been replaced, but no counter,
                    // adapter or touch listener is set.
                    if (waitingRoomFragment.aemUtil.aemList.isNotEmpty()) {
                        waitingRoomFragment.createCounter(
                            updateTime,
                            waitingRoomFragment.aemUtil.aemList
                        )
                        // Starts whatever countDownTimer holds after createCounter; if it is null,
                        // nothing runs.
                        waitingRoomFragment.countDownTimer?.start()
                        // A new adapter is built on each update, so the pager shows the freshly
                        // parsed list.
                        waitingRoomFragment.requireView()
                            .findViewById<ViewPager2>(R.id.aem_viewpager)
                            .adapter =
                            AemAdapter(
                                waitingRoomFragment.aemUtil.aemList,
                                waitingRoomFragment.requireView().findViewById(R.id.aem_viewpager)
                            )
                        // Swiping is disabled, so pages change only through the fragment's own
                        // code; the touch listener below still gets the events.
                        waitingRoomFragment.requireView()
                            .findViewById<ViewPager2>(R.id.aem_viewpager)
                            .isUserInputEnabled = false
                        // Replaces any earlier listener, so only the latest response's values are
                        // captured.
                        waitingRoomFragment.requireView()
                            .findViewById<ViewPager2>(R.id.aem_viewpager).setOnTouchListener(object :
                                View.OnTouchListener {
                                @SuppressLint("ClickableViewAccessibility")
                                override fun onTouch(view: View?, event: MotionEvent): Boolean {
                                    Logger2.info { "motion ${event.action}" }
                                    when (event.action) {
                                        MotionEvent.ACTION_DOWN -> {
                                            // Cancelling before setting pause stops the running
                                            // countdown while the finger is down.
                                            waitingRoomFragment.countDownTimer?.cancel()
                                            waitingRoomFragment.pause = true
                                            Logger2.info { "ACTION_DOWN" }
                                        }

                                        MotionEvent.ACTION_UP -> {
                                            waitingRoomFragment.pause = false
                                            // Uses updateTime captured when the observer ran, not
                                            // a value recomputed on each touch.
                                            waitingRoomFragment.goToNextAemIndex(
                                                updateTime,
                                                waitingRoomFragment.aemUtil.aemList
                                            )
                                            // Here, it is the AEMResponse from the enclosing let,
                                            // so the new counter uses the response-level interval
                                            // rather than updateTime.
                                            waitingRoomFragment.createCounter(
                                                it.timeInterval.toLong(),
                                                waitingRoomFragment.aemUtil.aemList
                                            )
                                            Logger2.info { "ACTION_UP" }
                                        }

                                        MotionEvent.ACTION_CANCEL -> {
                                            waitingRoomFragment.pause = false
                                            waitingRoomFragment.goToNextAemIndex(
                                                updateTime,
                                                waitingRoomFragment.aemUtil.aemList
                                            )
                                            waitingRoomFragment.createCounter(
                                                it.timeInterval.toLong(),
                                                waitingRoomFragment.aemUtil.aemList
                                            )
                                            Logger2.info { "ACTION_CANCEL" }

                                        }
                                    }
                                    // Returning true consumes every touch event, including those
                                    // not matched above.
                                    return true
                                }
                            })

                    }
                }
            }
        }


    }
}
