/*
 * Actions the member access blocker view model sends to its view; the only one is a button tap
 * carrying its target.
 */
package org.kp.m.login.memberaccessblocker.viewmodel

import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.ButtonTarget

sealed class MemberAccessBlockerAction {
    data class GoToButtonClick(val buttonTarget: ButtonTarget) : MemberAccessBlockerAction()
}
