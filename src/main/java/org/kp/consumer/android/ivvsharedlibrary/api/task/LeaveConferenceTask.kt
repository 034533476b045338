/*
 * Builds a leave-conference task by turning a request model and a registration token into a leave
 * request config, then pairing it with the leave-conference response converter in the shared base
 * task.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.LeaveConferenceRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.LeaveConferenceRequestModel
import org.kp.consumer.android.ivvsharedlibrary.api.response.LeaveConferenceResponseConverter

class LeaveConferenceTask(leaveConferenceRequestModel: LeaveConferenceRequestModel, registrationToken: String) : VVBaseHttpTask(
    LeaveConferenceRequestConfig(
        leaveConferenceRequestModel,
        registrationToken
    ),
    LeaveConferenceResponseConverter()
)
