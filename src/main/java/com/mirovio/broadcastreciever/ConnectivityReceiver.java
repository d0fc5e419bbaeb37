/*
 * Forwards each connectivity broadcast to one listener as a boolean that NetworkUtil computes from
 * the context.
 */
package com.mirovio.broadcastreciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirovio.util.NetworkUtil;

/**
 * Told of connectivity changes; hands the new state to the listener MyApplication sets.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener serves every receiver instance; while it is null, broadcasts are
     * dropped without a call.
     */
    public static ConnectivityReceiverListener ConnectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityReceiverListener != null) {
            ConnectivityReceiverListener.onNetworkConnectionChanged(NetworkUtil.getConnectivityStatusString(context));
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
