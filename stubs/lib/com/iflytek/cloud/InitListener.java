/*
 * Stand-in for iFlytek's speech SDK com.iflytek.cloud.InitListener (not served by any registry):
 * told the result code once a synthesizer is set up.
 */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
