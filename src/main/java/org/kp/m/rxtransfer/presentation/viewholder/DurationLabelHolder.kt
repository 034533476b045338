/*
 * Holds the duration label that is found once in a row view.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.view.View
import android.widget.TextView
import org.kp.m.rxtransfer.R

class DurationLabelHolder constructor(view: View?) {
    /**
     * A null view, or a view without this id, throws at the cast.
     */
    val durationLabel: TextView = (view?.findViewById(R.id.rx_transfer_duration)) as TextView
}
