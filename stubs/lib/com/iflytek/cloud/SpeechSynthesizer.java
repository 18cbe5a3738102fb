/*
 * Stand-in for iFlytek's speech SDK com.iflytek.cloud.SpeechSynthesizer (not served by any
 * registry). There is no speech engine nor loudspeaker here: createSynthesizer tells the
 * InitListener onInit(ErrorCode.SUCCESS); setParameter keeps the parameters;
 * startSpeaking(text, listener) keeps the text (getLastSpokenText(), static, so it can be read back
 * whichever synthesizer spoke), reports onSpeakBegin and then onCompleted(null) to the listener on
 * the calling thread, and answers ErrorCode.SUCCESS.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static volatile String lastSpokenText;

    private final Map<String, String> parameters = new HashMap<String, String>();
    private volatile boolean speaking;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    public synchronized boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        lastSpokenText = text;
        speaking = true;
        if (listener != null) {
            listener.onSpeakBegin();
        }
        speaking = false;
        if (listener != null) {
            listener.onCompleted(null);
        }
        return ErrorCode.SUCCESS;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        speaking = false;
    }

    public boolean destroy() {
        speaking = false;
        return true;
    }

    /** The text the last startSpeaking call was given, or null. */
    public static String getLastSpokenText() {
        return lastSpokenText;
    }
}
