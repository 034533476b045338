package org.kp.m.settings

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationScreenContent
import org.kp.m.widget.KPEditText

@BindingAdapter("contentDescriptionAda")
fun getCharacterCountAda(textView: TextView, characterCountText: String?) {
    // A count such as "12/250" is read with the out_of text in place of the slash. Null clears the
    // description.
    val slashReplacedWithOutOf = characterCountText?.replace("/",textView.context.getString(R.string.out_of))
    textView.contentDescription = slashReplacedWithOutOf
}

@BindingAdapter("alphaBasedOnEnable")
fun setAlphaBasedOnEnable(view:View, isEnabled:Boolean){
    // Disabled views are dimmed to half opacity. Only alpha changes, not the enabled state.
    view.alpha=if (isEnabled) 1F else 0.5F
}

@BindingAdapter("cursorPosition")
fun setCursorPosition(editText: KPEditText, text : String?){
    // Null leaves the cursor in place. Otherwise it moves to the end, which assumes text matches
    // the field's content length.
    text?:return
    editText.setSelection(text.length)
}

/**
 * Set the view visibility to VISIBLE or GONE depending on whether the content object is null or not.
 * @param view View
 * @param screenContentField NotificationScreenContent
 */
@BindingAdapter("screenContentOrGone")
fun setScreenContentOrGone(
    view: View,
    screenContentField: NotificationScreenContent?
) {
    view.visibility = if (screenContentField == null) View.GONE else View.VISIBLE
}
