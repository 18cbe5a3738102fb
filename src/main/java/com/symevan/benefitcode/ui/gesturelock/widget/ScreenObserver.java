/*
 * Registers one broadcast receiver for screen on and off on the given context and forwards each
 * event to the current listener. Calling requestScreenStateUpdate again swaps the listener without
 * registering a second time. stopScreenStateUpdate unregisters the receiver and should be called
 * before the context goes away.
 */
package com.symevan.benefitcode.ui.gesturelock.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a listener when the screen goes on or off (ACTION_SCREEN_ON / ACTION_SCREEN_OFF), so the
 * gesture lock can be asked for after the phone has been left alone.
 */
public class ScreenObserver {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();
    }

    private final Context mContext;
    private ScreenStateListener mScreenStateListener;
    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener set, the event is dropped.
            if (mScreenStateListener == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                mScreenStateListener.onScreenOff();
            }
        }
    };
    private boolean registered;

    public ScreenObserver(Context context) {
        mContext = context;
    }

    public void requestScreenStateUpdate(ScreenStateListener listener) {
        mScreenStateListener = listener;
        // The receiver is registered only once, so a repeat call just replaces the listener.
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            mContext.registerReceiver(mScreenReceiver, filter);
            registered = true;
        }
    }

    public void stopScreenStateUpdate() {
        // The flag guards this call, since unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        if (registered) {
            mContext.unregisterReceiver(mScreenReceiver);
            registered = false;
        }
        mScreenStateListener = null;
    }
}
