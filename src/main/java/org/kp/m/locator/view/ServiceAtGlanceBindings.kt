/*
 * Data-binding adapter that fills a services-at-a-glance text view, status image and layout from a
 * GlanceModel. It does nothing when the model is null.
 */
@file:JvmName("ServiceAtGlanceBindings")

package org.kp.m.locator.view

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import org.kp.m.locator.data.model.GlanceModel

/**
 * With the default requireAll, the adapter applies only when all three attributes are set in the
 * layout.
 */
@BindingAdapter("statusImageView", "glanceModel", "layoutServicesAtGlance")
fun serviceAtGlanceStatusText(
    textView: TextView,
    imageView: ImageView,
    glanceModel: GlanceModel?,
    layoutServicesAtGlance: ConstraintLayout
) {
    glanceModel ?: return

    glanceModel.let {
        textView.setServiceAtGlanceUIData(it, imageView, layoutServicesAtGlance)
    }
}
