/*
 * Lets layouts set a toolbar title from a TextResource, resolved against the toolbar's own
 * resources.
 */
package org.kp.m.messages.newInboxMessageFlow.view

import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString

object ToolbarBindingAdapters {
    @BindingAdapter("titleTextResource")
    @JvmStatic
    fun titleTextResource(toolbar: Toolbar, textResource: TextResource?) {
        // A null resource sets an empty title, so the toolbar does not keep the previous one.
        toolbar.title = textResource?.asString(toolbar.context.resources).orEmpty()
    }
}
