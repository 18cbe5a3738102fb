package com.symevan.benefitcode.utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.symevan.benefitcode.keyboard.KeyboardUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives chosen fields of a screen the number keyboard (keyboard.KeyboardUtil) instead of the
 * system one: it opens when such a field is touched or gains focus, and closes when focus moves
 * to any other view. The fields' own focus and text listeners are left alone.
 */
public class KBUtils {

	private final KeyboardUtil keyboardUtil;
	private final Map<EditText, Integer> fields = new HashMap<EditText, Integer>();

	public KBUtils(Activity activity, View rootView, KeyboardUtil.InputFinishListener listener) {
		keyboardUtil = new KeyboardUtil(activity, listener);
		rootView.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
			@Override
			public void onGlobalFocusChanged(View oldFocus, View newFocus) {
				if (fields.containsKey(newFocus)) {
					keyboardUtil.showKeyboard((EditText) newFocus, fields.get(newFocus));
				} else {
					keyboardUtil.hideKeyboard();
				}
			}
		});
	}

	/**
	 * editText types with the number keyboard; keyboardType comes back as inputHasOver's
	 * onclickType. scrollToId and single are accepted for the callers' form: the keyboard always
	 * sits at the bottom of the screen and serves one field at a time.
	 */
	public void useCustomKeyBoard(final EditText editText, int keyboardType, int scrollToId, boolean single) {
		fields.put(editText, keyboardType);
		editText.setShowSoftInputOnFocus(false);
		editText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					keyboardUtil.showKeyboard(editText, fields.get(editText));
				}
				return false;
			}
		});
	}
}
