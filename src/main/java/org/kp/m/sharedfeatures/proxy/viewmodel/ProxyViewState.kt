/*
 * Holds one row's proxy, its checked flag and its label style, which defaults to body_book_inky.
 */
package org.kp.m.sharedfeatures.proxy.viewmodel

import androidx.annotation.StyleRes
import org.kp.m.commons.R
import org.kp.m.domain.models.proxy.Proxy

data class ProxyViewState(val proxy: Proxy, val isChecked: Boolean = false, @StyleRes val textAppearance: Int = R.style.body_book_inky)
