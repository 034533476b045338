/*
 * Holds one hub task's title, task, status flag, icon and access string.
 */
package org.kp.m.gmw.usecase.models

import org.kp.m.gmw.viewmodel.itemstate.GMWTask

data class GmwHubTaskInformation(
    val title: String,
    val gmwTask: GMWTask,
    val status: Boolean,
    val icon: Int,
    val access: String
)
