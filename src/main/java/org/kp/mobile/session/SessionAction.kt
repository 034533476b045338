package org.kp.mobile.session

/**
 * Four singleton actions, so a when over them can be exhaustive without an else branch.
 */
sealed class SessionAction {
    object AcceptAction : SessionAction()
    object RetryAction : SessionAction()
    object CancelAction : SessionAction()
    object DismissAction : SessionAction()
}
