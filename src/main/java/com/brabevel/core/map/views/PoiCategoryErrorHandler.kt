/*
 * Turns an error string from a category request into a broadcast by handing the fragment's
 * advertise an advertiser that carries this error, which then reports it to the listeners it is
 * given.
 */
package com.brabevel.core.map.views

import kotlin.jvm.internal.Ref
import com.brabevel.core.map.models.PTRError

class PoiCategoryErrorHandler(private val fragment: PTRMapWidgetFragment,
                              private val errorRef: Ref.ObjectRef<PTRError?>,
                              private val index: Int,
                              private val animationType: PTRMapAnimationType?,
                              private val text: String?,
                              private val callback: (String?) -> Unit) : ((String) -> Unit) {

    override fun invoke(error: String) {

        fragment.advertise(callback = PoiCategoryErrorAdvertiser(fragment, errorRef, error, index, animationType, text, callback))
    }
}
