/*
 * Carries the inputs KpCustomDialogFactory reads and the state its handlers write back: the
 * selected flags, the tapped item and the created dialog.
 */
package org.kp.mdk.kpconsumerauth.ui.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ListAdapter

class KpCustomDialogFactoryConfiguration {
    var selected: BooleanArray? = null
        internal set

    internal var mContent: ArrayList<*>? = ArrayList<Any>()
    var content: ArrayList<*>?
        get() = mContent
        set(content) {
            this.mContent = content
            selected = content?.let { BooleanArray(it.size) }
        }

    var context: Context? = null
    var title: String? = null
    var buttonTitles = ArrayList<String>()
    var textContent: String? = null

    var positiveListener: DialogInterface.OnClickListener? = null
    var negativeListener: DialogInterface.OnClickListener? = null
    var numberOfButtons: Int = 0

    var selectedItem: Any? = null
    var loadedValue: Any? = null
    var loadedMultiValues: BooleanArray? = null
    var finishWhenSelectionMade: Boolean = false

    var contentView: View? = null
    var arrayAdapter: ListAdapter? = null

    var dialog: Dialog? = null

    var dialogType: DialogType? = null

    val selectedIndex: Int?
        get() = mContent?.indexOf(selectedItem)

    /**
     * Does nothing until createDialog has stored a dialog.
     */
    fun dismissDialog() {
        dialog?.let { it.dismiss() }
    }

    enum class DialogType {
        List,
        MultiSelect,
        TitleBlockAndList,
        MultiLineList,
        Message,
        View
    }
}
