package org.kp.mdk.kpconsumerauth.ui

import androidx.lifecycle.ViewModel

/**
 * View model of the unknown-interrupt screen; the fragment keeps it for its lifecycle and reads nothing from it.
 */
class UnknownInterruptViewModel : ViewModel()
