package org.kp.mdk.kpconsumerauth.model

/**
 * Carries one question's identifiers, its text and the user's answer together.
 */
data class SecretQuestionsAnswerBody(
    val questionId: String,
    val groupId: String,
    val text: String,
    val answer: String
)
