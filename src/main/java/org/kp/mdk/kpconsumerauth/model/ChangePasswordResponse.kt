/*
 * Mutable holder for a change-password reply: nullable lists of ErrorChangePassword for errors,
 * warings and infos, plus nullable HTTP code and message strings and extra information.
 */
package org.kp.mdk.kpconsumerauth.model

data class ChangePasswordResponse constructor(var errors: List<ErrorChangePassword>?,
                                              var warings: List<ErrorChangePassword>?,
                                              var infos: List<ErrorChangePassword>?,
                                              var httpCode: String?,
                                              var httpMessage: String?,
                                              var moreInformation: String?) {
}
