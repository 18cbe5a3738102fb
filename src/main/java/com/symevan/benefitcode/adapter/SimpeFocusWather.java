/*
 * Focus listener whose onFocusChange does nothing when focus changes.
 */
package com.symevan.benefitcode.adapter;

import android.view.View;

public class SimpeFocusWather implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
