/*
 * Reports a failed external-identifier level load to one listener. It passes the current error
 * kind from the shared holder, the message, and a retry built from the same site and building
 * identifiers, level id, animation settings and original callback.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener
import com.brabevel.core.map.models.PTRError
import kotlin.jvm.internal.Ref

internal class ShowLevel6FailureListener(
    private val fragment: PTRMapWidgetFragment,
    private val errorMessage: String,
    private val onComplete: (String?) -> Unit,
    private val ptrError: Ref.ObjectRef<PTRError>,
    private val siteExternalIdentifier: String,
    private val buildingExternalIdentifier: String,
    private val levelId: Int,
    private val animationType: PTRMapAnimationType,
    private val animated: Boolean
) : (PTRListener) -> Unit {

    override fun invoke(it: PTRListener) {
        fragment.advertiseFailureToListener(
            ptrError.element,
            ShowLevel6Retry(
                siteExternalIdentifier,
                buildingExternalIdentifier,
                levelId,
                animationType,
                fragment,
                onComplete,
                animated
            ),
            it,
            errorMessage
        )
    }
}
