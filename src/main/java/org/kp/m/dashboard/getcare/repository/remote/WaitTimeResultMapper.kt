/*
 * Used with Single.map to sort a wait-time list into a result. An empty list becomes Partial and
 * still holds that empty list, and a list with any items becomes Success.
 */
package org.kp.m.dashboard.getcare.repository.remote

import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.WaitTimeResponseItem

internal object WaitTimeResultMapper : (List<WaitTimeResponseItem>) -> DataResult<List<WaitTimeResponseItem>> {
    override fun invoke(it: List<WaitTimeResponseItem>): DataResult<List<WaitTimeResponseItem>> {
        return when {
            it.isEmpty() -> {
                DataResult.Partial(it)
            }
            else -> {
                DataResult.Success(it)
            }
        }
    }
}
