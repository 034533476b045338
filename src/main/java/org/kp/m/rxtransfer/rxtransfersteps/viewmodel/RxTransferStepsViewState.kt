/*
 * State of the steps screen; totalSteps stays 0 until the view model updates progress.
 */
package org.kp.m.rxtransfer.rxtransfersteps.viewmodel

data class RxTransferStepsViewState(val isLoading: Boolean = false, val totalSteps: Int = 0)
