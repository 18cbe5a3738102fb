/*
 * Stand-in for iFlytek's speech SDK com.iflytek.cloud.SpeechError (not served by any registry):
 * an error a speech session ends with.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** The description (no code is known here, so withCode adds nothing). */
    public String getPlainDescription(boolean withCode) {
        return getMessage();
    }
}
