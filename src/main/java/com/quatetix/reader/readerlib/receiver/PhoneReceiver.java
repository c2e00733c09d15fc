/*
 * Broadcast receiver that starts watching telephony call state the first time it receives any
 * action other than an outgoing-call broadcast. From then on it forwards idle, off-hook and
 * ringing states to the CallStateListener. The TelephonyManager is fetched and registered only
 * once, so later broadcasts do nothing and call changes arrive only through the
 * PhoneStateListener. stopListening unregisters it.
 */
package com.quatetix.reader.readerlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 电话拨打或接听状态监听
 *
 */

public class PhoneReceiver extends BroadcastReceiver {

    /**
     * Maps each call state to one listener method; other state values are ignored, and nothing is
     * called while no CallStateListener is set.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: //空闲，挂断
                    if (listener != null) {
                        listener.onCallIdle();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: //摘机
                    if (listener != null) {
                        listener.onCallOffhook();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: //电话响
                    if (listener != null) {
                        listener.onCallRinging();
                    }
                    break;
            }
        }
    };

    /**
     * Null until the first qualifying broadcast, so it also marks whether registration has
     * happened.
     */
    private TelephonyManager telephonyManager;

    CallStateListener listener;

    /**
     * 注销监听
     */
    public void stopListening() {
        // Acts only after registration; LISTEN_NONE detaches the listener from the telephony
        // service.
        if (null != telephonyManager) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

    public void setCallStateListener(CallStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent it) {
        String action = it.getAction();
        // Outgoing-call broadcasts never start registration; any other action received does.
        if (!action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
            // 不是拨打电话
            if (null == telephonyManager) {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // 注册监听
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }

        }
    }

    public interface CallStateListener {
        void onCallIdle();

        void onCallOffhook();

        void onCallRinging();
    }

}
