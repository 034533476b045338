/*
 * Declares a local care gap source holding a context, session manager, pharmacy request delegate,
 * database access and device log, with an empty class body.
 */
package org.kp.m.dashboard.caregaps.repository.local

import android.content.Context
import org.kp.m.commons.SessionManager
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.pharmacy.business.bff.PharmacyBffRequestBase
import org.kp.mdk.log.KaiserDeviceLog

class CareGapLocalDataSourceImpl(private val context: Context, private val kpSessionManager: SessionManager, private val prescriptionBffDelegate: PharmacyBffRequestBase,
    private val databaseHelper: DatabaseAccess, private val kaiserDeviceLog: KaiserDeviceLog) : CareGapsLocalSource {
}
