/*
 * LiveData that tracks connectivity only while observed. Becoming active sets the current state
 * synchronously and registers a default-network callback, and becoming inactive unregisters that
 * callback.
 */
package jg

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import network.NetworkUtils

/** Whether the device has a network: the current state when observed, then each change of the default network. */
class NetworkLiveData(context: Context) : LiveData<Boolean>() {
    private val appContext = context.applicationContext
    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Network callbacks arrive off the main thread, so they use postValue rather than
        // assigning value directly.
        override fun onAvailable(network: Network) = postValue(true)

        override fun onLost(network: Network) = postValue(false)
    }

    override fun onActive() {
        value = NetworkUtils.isConnected(appContext)
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
