/*
 * Builds and shows a white, elevated Snackbar on the receiver ViewGroup, with a blue action
 * button, a message capped at three lines in a fixed text style, and extra side and bottom
 * margins; it stays for ten seconds unless timeMs says otherwise.
 */
@file:JvmName("SnackbarUtils")

package org.kp.m.widget

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.snackbar.Snackbar

const val SNACK_BAR_TIME_IN_MILLIS = 10000
const val SNACK_BAR_MAX_LINES = 3

/**
 * Lint expects one of Snackbar's LENGTH constants here, but timeMs is passed as a raw millisecond
 * count.
 */
@SuppressLint("WrongConstant")
fun ViewGroup.showSnackbar(
    msgBody: String,
    btnLabel: String,
    timeMs: Int = SNACK_BAR_TIME_IN_MILLIS,
    action: View.OnClickListener
) {
    val snack = Snackbar.make(this, msgBody, timeMs).apply {
        setAction(btnLabel, action)
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        setActionTextColor(ContextCompat.getColor(context, R.color.kp_blue))
        view.elevation = this@showSnackbar.resources.getDimensionPixelSize(R.dimen.layout_dimen_6).toFloat()
        val textView: TextView? =
            view.findViewById(com.google.android.material.R.id.snackbar_text)
        textView?.apply {
            maxLines = SNACK_BAR_MAX_LINES
            TextViewCompat.setTextAppearance(this, R.style.global_small_text_book_inky)
        }
        // The cast needs CoordinatorLayout params and throws otherwise; the margin is added to the
        // existing left, right and bottom margins, and the top is left as it is.
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        val margin = this@showSnackbar.resources.getDimensionPixelSize(R.dimen.layout_dimen_8)
        params.setMargins(
            params.leftMargin + margin, params.topMargin,
            params.rightMargin + margin, params.bottomMargin + margin
        )
        // Setting the params again makes the view use the new margins.
        view.layoutParams = params
    }
    snack.show()
}
