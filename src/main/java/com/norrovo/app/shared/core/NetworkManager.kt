/*
 * Tracks whether the device has validated internet access, caches the result in networkStatus and
 * pushes changes to a single listener. The constructor reads the active network once.
 * registerCallbacks then subscribes to the system default network and reports the cached status
 * right away, and each later callback overwrites it. unregisterCallbacks drops both the listener
 * and the subscription.
 */
package com.norrovo.app.shared.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import timber.log.Timber

class NetworkManager(context: Context) {
  /**
   * The not-null assertion makes construction throw a NullPointerException if the system returns
   * no connectivity service.
   */
  private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

  var networkStatus = NetworkStatus.UNDEFINED
    private set

  private var listener: Listener? = null

  init {
    requestNetworkStatus()
  }

  private val networkCallback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      Timber.d("onAvailable $network")
      networkStatus = NetworkStatus.CONNECTED
      listener?.onNetworkStatusChanged(networkStatus)
    }

    override fun onLost(network: Network) {
      Timber.d("onLost $network")
      networkStatus = NetworkStatus.DISCONNECTED
      listener?.onNetworkStatusChanged(networkStatus)
    }

    override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
      Timber.d("onCapabilitiesChanged $network $caps")
      val hasInternet = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      val isValidated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
      // The status counts as CONNECTED only when the network claims internet and has also been
      // validated. For example, internet without validation yields DISCONNECTED.
      networkStatus = if (hasInternet && isValidated) {
        NetworkStatus.CONNECTED
      } else {
        NetworkStatus.DISCONNECTED
      }
      listener?.onNetworkStatusChanged(networkStatus)
    }
  }

  interface Listener {
    fun onNetworkStatusChanged(networkStatus: NetworkStatus)
  }

  fun registerCallbacks(listener: Listener) {
    this.listener = listener
    connectivityManager.registerDefaultNetworkCallback(networkCallback)
    // The cached status may still be UNDEFINED here if the constructor found no active network.
    listener.onNetworkStatusChanged(networkStatus)
  }

  fun unregisterCallbacks() {
    listener = null
    connectivityManager.unregisterNetworkCallback(networkCallback)
  }

  /**
   * The early returns leave an UNDEFINED networkStatus untouched, so it stays UNDEFINED when there
   * is no active network or no capabilities; a known status becomes DISCONNECTED.
   */
  fun requestNetworkStatus(): NetworkStatus {
    val network = connectivityManager.activeNetwork ?: return markDisconnected()

    val caps = connectivityManager.getNetworkCapabilities(network) ?: return markDisconnected()

    val hasInternet = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    val isValidated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    networkStatus = if (hasInternet && isValidated) {
      NetworkStatus.CONNECTED
    } else {
      NetworkStatus.DISCONNECTED
    }

    return networkStatus
  }

  /**
   * This always returns DISCONNECTED to the caller, even when it leaves the stored status
   * UNDEFINED, so the returned value and networkStatus can differ.
   */
  private fun markDisconnected(): NetworkStatus {
    if (networkStatus != NetworkStatus.UNDEFINED) {
      networkStatus = NetworkStatus.DISCONNECTED
    }
    return NetworkStatus.DISCONNECTED
  }
}
