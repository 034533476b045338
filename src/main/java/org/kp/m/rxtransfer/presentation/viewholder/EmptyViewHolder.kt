/*
 * A holder for rows with no data; it keeps the base class's no-op bind.
 */
package org.kp.m.rxtransfer.presentation.viewholder

import android.view.View

class EmptyViewHolder constructor(view: View) : RxBaseViewHolder(view)
