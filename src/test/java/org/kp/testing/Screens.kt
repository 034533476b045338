package org.kp.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Test helper: taps the row showing [text] on [screen] (once shown), where the row takes taps: the screen it starts. */
fun tap(screen: Activity, text: String): Intent? {
    waitFor({ text in texts(screen) }) { "no '$text' in ${texts(screen)}" }
    var row: View = views(screen.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }
    while (views(row).none { it.hasOnClickListeners() }) row = row.parent as View
    views(row).first { it.hasOnClickListeners() }.performClick()
    idle()
    return shadowOf(screen).nextStartedActivity
}

/** Test helper: runs the main looper until [condition] holds, for at most 20 seconds; fails else. */
fun waitFor(condition: () -> Boolean) = waitFor(condition) { "" }

/**
 * Test helper: runs the main looper until [condition] holds, for at most 20 seconds; fails with [failure] else. The
 * condition is asked once a turn, so one that takes what it finds (a started screen) is not asked again.
 */
fun waitFor(condition: () -> Boolean, failure: () -> String) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        if (System.currentTimeMillis() >= deadline) fail(failure())
        idle()
        Thread.sleep(20)
    }
}

/** Test helper: runs the main looper's next 100 ms. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** Test helper: [view] and every view under it. */
fun views(view: View): List<View> =
    if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

/** Test helper: what [screen] shows, laid out on a tall window so every row is bound. */
fun texts(screen: Activity): List<String> = screen.window.decorView.run {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    views(this).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
