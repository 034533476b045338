package org.kp.mdk.kpconsumerauth.model

/**
 * SignInFrom represents from where signin is initiated from
 * @property CLIENT -  is used by client itself to start the signin process
 * @property MODAL -  is used during re-authentication flow
 */
enum class SignInFrom {
    CLIENT,
    MODAL
}
