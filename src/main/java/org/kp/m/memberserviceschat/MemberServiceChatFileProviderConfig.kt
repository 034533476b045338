/*
 * Derives the member-service file provider authority by appending a fixed suffix to
 * AppConstants.basePackage.
 */
package org.kp.m.memberserviceschat

import org.kp.m.domain.AppConstants

abstract class MemberServiceChatFileProviderConfig : AppConstants() {
    companion object {
        val MEMBER_SERVICE_FILE_PROVIDER_AUTHORITY = AppConstants.basePackage + ".memberservice.fileprovider"
    }
}
