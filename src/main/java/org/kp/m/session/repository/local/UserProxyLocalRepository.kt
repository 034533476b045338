/*
 * Writes proxy records through the platform content resolver. Each Proxy becomes one ContentValues
 * row keyed by column name, plus a sort column built from the proxy name. The whole array is then
 * bulk-inserted into the proxy content URI in a single call.
 */
package org.kp.m.session.repository.local

import android.content.ContentValues
import android.content.Context
import androidx.annotation.VisibleForTesting
import org.kp.m.commons.provider.BaseContentProvider
import org.kp.m.commons.provider.ProxyContract
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mdk.log.KaiserDeviceLog

class UserProxyLocalRepository private constructor(
    private val context: Context,
    private val logger: KaiserDeviceLog
) : ProxyLocalSource {

    /**
     * This is the only way to build an instance, because the constructor is private, and callers
     * receive it typed as ProxyLocalSource.
     */
    companion object Factory {
        fun create(context: Context, logger: KaiserDeviceLog): ProxyLocalSource =
            UserProxyLocalRepository(context, logger)
    }

    /**
     * Returns the row count that bulkInsert reports for the converted array.
     */
    override fun insertProxyDetails(proxyInformation: List<Proxy>): Int =
        context.contentResolver.bulkInsert(
            ProxyContract.ProxyColumns.contentUri,
            convertToContentValues(proxyInformation)
        )

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun convertToContentValues(proxiesList: List<Proxy>): Array<ContentValues> = proxiesList
        .map { proxy ->
            ContentValues().apply {
                put("from_date", proxy.fromDate)
                put("proxy_id", proxy.proxyId)
                put("name", proxy.name)
                put("relation", proxy.relation)
                put("relationship_id", proxy.relationshipId)
                put("status", proxy.status)
                put("to_date", proxy.toDate)
                put("type", proxy.type)
                put("deployment_descriptor", proxy.deploymentDescriptor)
                // kp_sort_field is computed from the name as a string column, so sorting on it
                // follows the proxy name.
                put(
                    "kp_sort_field",
                    BaseContentProvider.buildSortColumn(
                        proxy.name,
                        BaseContentProvider.ColumnType.COLUMN_STRING,
                        logger
                    )
                )
            }
        }
        .also {
            // Logs the complete list of row values at verbose level before the list is turned into
            // an array.
            logger.v(
                "Session:UserEntitlementProxyInfoLocalRepositoryImpl",
                it.toString()
            )
        }
        .toTypedArray()
}
