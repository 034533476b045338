package org.kp.testing

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertTrue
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

/**
 * Test helper: runs the main looper until [screen], laid out tall (see [texts]), shows each of [wanted], for at most 20
 * seconds; fails else. Gives the texts shown, empty ones left out.
 */
fun waitFor(screen: Activity, vararg wanted: String): List<String> {
    fun shown() = texts(screen).filter { it.isNotBlank() }
    waitFor({ shown().containsAll(wanted.toList()) }) { "no ${wanted.toList()} in ${shown()}" }
    return shown()
}

/** Test helper: what [found] gives once it gives something, the main looper run meanwhile, for at most 20 seconds; fails else. */
fun <T : Any> waitForShown(found: () -> T?): T {
    var shown: T? = null
    waitFor({ found().also { shown = it } != null }) { "not shown in time" }
    return shown!!
}

/** Test helper: runs the main looper's next 100 ms. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** Test helper: taps [view] (the first of it and the views holding it that takes taps), then runs the main looper a turn. */
fun tap(view: View) {
    generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    idle()
}

/** Test helper: the first visible text view under [view] that shows [text]. */
fun find(view: View, text: String): View? = when {
    view.visibility != View.VISIBLE -> null
    view is TextView && view.text?.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

/** Test helper: the first text view under [view], shown or not, whose text is [text]. */
fun textView(view: View, text: String): TextView? = when (view) {
    is TextView -> view.takeIf { it.text?.toString() == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
    else -> null
}

/** Test helper: the first web view under [view]. */
fun webView(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
    else -> null
}

/** Test helper: [view] and every view under it. */
fun views(view: View): List<View> =
    if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

/** Test helper: the pictures under [view] that a loaded image fills (a bitmap, not a placeholder or vector drawable). */
fun loadedPictures(view: View): List<ImageView> = views(view).filterIsInstance<ImageView>().filter { it.drawable is BitmapDrawable }

/** Test helper: what [screen] shows, laid out on a tall window so every row is bound. */
fun texts(screen: Activity): List<String> = screen.window.decorView.run {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    views(this).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}

/** Test helper: the texts of the visible views under [view], as it is laid out (empty texts left out). */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Test helper: fails if a text the member sees on [screen], its lists scrolled through, is the app's text for missing
 * content or holds a "null"; gives the texts seen. The lists are left scrolled back to their tops.
 */
fun assertNoMissingContent(screen: Activity): List<String> {
    val looper = shadowOf(Looper.getMainLooper())
    fun shown(view: View) = views(view).filter { it is TextView && it.isShown }
        .mapNotNull { (it as TextView).text?.toString()?.takeIf { t -> t.isNotBlank() } }
    val missing = screen.getString(org.kp.m.commons.R.string.content_not_available)
    val lists = views(screen.window.decorView).filterIsInstance<RecyclerView>()
    val seen = shown(screen.window.decorView) +
        lists.flatMap { rows -> (0 until (rows.adapter?.itemCount ?: 0)).flatMap { rows.scrollToPosition(it); looper.idle(); shown(rows) } }
    lists.forEach { it.scrollToPosition(0) }
    looper.idle()
    assertTrue("$seen", seen.none { it.equals(missing, ignoreCase = true) || Regex("\\bnull\\b").containsMatchIn(it) })
    return seen
}
