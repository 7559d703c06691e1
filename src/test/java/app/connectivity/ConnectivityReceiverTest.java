/*
 * Checks under Robolectric that a registered ConnectivityReceiver calls onConnected when the
 * active network is connected, and onDisconnected when it is disconnected or absent. Each step
 * sets the network on the ConnectivityManager shadow, broadcasts the connectivity action, and
 * idles the main looper, where broadcasts are delivered, before counting.
 */
package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    @Test
    public void connectivityChangeCallsTheHandlerOfTheNetworkState() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // calls[0] counts onConnected and calls[1] counts onDisconnected; an array lets the
        // lambdas change them.
        int[] calls = new int[2];
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        // The handlers are Kotlin function types returning Unit, so Java lambdas must return
        // Unit.INSTANCE.
        receiver.setOnConnected(() -> { calls[0]++; return Unit.INSTANCE; });
        receiver.setOnDisconnected(() -> { calls[1]++; return Unit.INSTANCE; });
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // No active network at all must also count as disconnected.
        shadowOf(manager).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // One connect and two disconnects: the disconnected network and the null one each call
        // onDisconnected once, and neither calls onConnected.
        assertEquals(1, calls[0]);
        assertEquals(2, calls[1]);
    }
}
