package org.kp.m.memberserviceschat.connect.viewmodel.itemstate

import org.kp.m.memberserviceschat.connect.view.ChatIntentSectionType

/**
 * A question row of the connect screen: the question and the line under it.
 */
data class QuestionItemState(
    val question: String?,
    val subtitle: String? = null
) : ConnectItemState() {
    override val chatIntentSectionType = ChatIntentSectionType.QUESTION_SECTION
}
