/*
 * Edit screen state; both flags are nullable, so null differs from false.
 */
package org.kp.m.coverageandcosts.pendingclaims.viewmodel

import android.graphics.Bitmap

data class EditImageViewState(val image: Bitmap?, val documentName: String?, val claimId: String?,
                              val showError: Boolean?, val showCancel: Boolean?)
