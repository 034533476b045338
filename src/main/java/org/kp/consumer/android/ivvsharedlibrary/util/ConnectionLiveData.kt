/*
 * Publishes whether the device has network connectivity as a Boolean LiveData while it has active
 * observers. When it becomes active, it posts the current state at once. It then registers a
 * default network callback that posts true when a network becomes available and false when one is
 * lost. When it becomes inactive, it unregisters that same callback.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

class ConnectionLiveData(val context: Context) : LiveData<Boolean>() {

  private val connectivityManager: ConnectivityManager =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  /**
   * This is set only by createNetworkCallback, so onInactive depends on onActive having run first.
   */
  private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

  // creates the callback and keeps it so it can be unregistered later
  fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
    connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(network: Network) {
        postValue(true)
      }

      override fun onLost(network: Network) {
        postValue(false)
      }
    }
    return connectivityManagerCallback
  }

  private val networkReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      updateConnectionState()
    }
  }

  fun updateConnectionState() {
    // Having no active network counts as disconnected.
    val isConnected: Boolean = (connectivityManager.activeNetworkInfo?.isConnected) ?: false
    postValue(isConnected)
  }

  @SuppressLint("ObsoleteSdkInt")
  override fun onActive() {
    super.onActive()
    updateConnectionState()
    connectivityManager.registerDefaultNetworkCallback(createNetworkCallback())
  }

  override fun onInactive() {
    super.onInactive()
    connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
  }
}
