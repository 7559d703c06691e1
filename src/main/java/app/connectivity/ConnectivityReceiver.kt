/*
 * Reports network changes: onReceive asks ConnectivityManager whether the active network is
 * connected and calls onConnected or onDisconnected. Both default to ConnectivityAction instances
 * that do nothing until a caller assigns its own lambda.
 */
package app.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver : BroadcastReceiver() {
    var onConnected: () -> Unit =
        ConnectivityAction.connectedAction
    var onDisconnected: () -> Unit =
        ConnectivityAction.disconnectedAction

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // A null activeNetworkInfo, meaning no active network, counts as disconnected.
        if (connectivityManager.activeNetworkInfo?.isConnected == true) {
            this.onConnected()
        } else {
            this.onDisconnected()
        }
    }

    class ConnectivityAction private constructor() : () -> Unit {
        override fun invoke() {
            // kosong
        }

        companion object {
            val connectedAction: () -> Unit = ConnectivityAction()
            val disconnectedAction: () -> Unit = ConnectivityAction()
        }
    }
}
