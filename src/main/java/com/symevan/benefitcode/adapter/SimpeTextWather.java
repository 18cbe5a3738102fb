package com.symevan.benefitcode.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Empty text watcher; callers override only the callback they need (SetRateAdapter overrides
 * afterTextChanged).
 */
public class SimpeTextWather implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
