/*
 * Turns a Target into a view Intent whose data is its meta parsed as a URI, but only for type
 * "clickableurl"; any other type gives null.
 */
package org.kp.m.login.data.model

import android.content.Intent
import android.net.Uri
import java.util.Locale
import org.kp.m.domain.isKpBlank

object ClickableTargetIntents {
    fun mapClickableTarget(target: Target?): Intent? {
        return if (target == null || target.meta.isKpBlank() || target.type.isKpBlank()) {
            null
        } else {
            // Lowercasing first lets a type such as "ClickableUrl" match the branch too.
            when (target.type.lowercase(Locale.getDefault())) {
                "clickableurl" -> buildViewIntent(target.meta)
                else -> null
            }
        }
    }

    fun buildViewIntent(meta: String) =
        Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(meta) }
}
