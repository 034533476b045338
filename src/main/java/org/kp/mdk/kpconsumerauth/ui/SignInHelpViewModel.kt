package org.kp.mdk.kpconsumerauth.ui

import androidx.lifecycle.ViewModel

/**
 * View model of the sign-in help screen; the fragment keeps it for its lifecycle and reads nothing from it.
 */
class SignInHelpViewModel : ViewModel()
