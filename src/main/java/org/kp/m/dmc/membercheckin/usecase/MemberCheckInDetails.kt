/*
 * Carries what the member check-in screen shows: title, QR bitmap, member name, MRN label and
 * number, and instructions.
 */
package org.kp.m.dmc.membercheckin.usecase

import android.graphics.Bitmap
import org.kp.m.dmc.membercheckin.viewmodel.MrnLabelType
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MemberName
import org.kp.m.core.textresource.TextResource

/**
 * The title and instructions have no defaults and must always be passed, though each may be null.
 */
data class MemberCheckInDetails(val screenTitle: TextResource?,
                                val qrCodeBitmap: Bitmap? = null,
                                val memberName: MemberName = MemberName("", "", ""),
                                val mrnLabel: MrnLabelType = MrnLabelType.NONE,
                                val mrnNumber: String = "",
                                val instructions: TextResource?)
