// Stand-in for the Estimote SDK (com.estimote.sdk): the beacon scanner. There is no Bluetooth radio
// here: connect() reports the service ready, and ranging finds no beacons, unless a test has put
// beacons in range with setBeaconsInRangeForTest; those are then reported once per startRanging
// (on the main thread) to the ranging listener.
package com.estimote.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BeaconManager {

    private static volatile List<Beacon> beaconsInRange = Collections.emptyList();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RangingListener rangingListener;
    private boolean connected;

    public interface ServiceReadyCallback {
        void onServiceReady();
    }

    public interface RangingListener {
        void onBeaconsDiscovered(Region region, List<Beacon> beacons);
    }

    /** Test hook: the beacons ranging finds from now on (none by default). */
    public static void setBeaconsInRangeForTest(Beacon... beacons) {
        beaconsInRange = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(beacons)));
    }

    public BeaconManager(Context context) {
    }

    public boolean hasBluetooth() {
        return true;
    }

    public boolean isBluetoothEnabled() {
        return true;
    }

    public void connect(final ServiceReadyCallback callback) {
        connected = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    callback.onServiceReady();
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void setRangingListener(RangingListener listener) {
        this.rangingListener = listener;
    }

    public void startRanging(final Region region) throws RemoteException {
        final List<Beacon> found = new ArrayList<>();
        for (Beacon beacon : beaconsInRange) {
            if (region.matches(beacon)) {
                found.add(beacon);
            }
        }
        if (found.isEmpty()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connected && rangingListener != null) {
                    rangingListener.onBeaconsDiscovered(region, found);
                }
            }
        });
    }

    public void stopRanging(Region region) throws RemoteException {
        handler.removeCallbacksAndMessages(null);
    }
}
