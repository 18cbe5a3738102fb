/*
 * The keyboard is built on the first showKeyboard call and added once to the activity's content
 * frame; after that only its visibility changes. Later showKeyboard calls just point it at another
 * field and type. Key presses edit the current field's Editable directly at its selection. The
 * done button hides the board, then reports the field and type to the listener.
 */
package com.symevan.benefitcode.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A number keyboard drawn over the bottom of the screen for number fields: keys 0-9, delete and
 * clear, with a bar holding "完成" above them. Its heights follow SIZE.
 */
public class KeyboardUtil {

	/**
	 * Told when the user presses "完成" on a field; onclickType is the type the field was given.
	 */
	public interface InputFinishListener {
		void inputHasOver(int onclickType, EditText editText);
	}

	/**
	 * Read three per row, row by row, the grid is 1-2-3, 4-5-6, 7-8-9, then 清空-0-删除.
	 */
	private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "清空", "0", "删除"};

	private final Activity activity;
	private final InputFinishListener listener;
	/**
	 * Null until the first showKeyboard; build() then creates it and attaches it to the content
	 * frame.
	 */
	private LinearLayout keyboardView;
	/**
	 * The field and type from the latest showKeyboard call; press and the done button act on
	 * these.
	 */
	private EditText editText;
	private int onclickType;

	public KeyboardUtil(Activity activity, InputFinishListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/**
	 * Shows the keyboard typing into editText.
	 */
	public void showKeyboard(EditText editText, int onclickType) {
		this.editText = editText;
		this.onclickType = onclickType;
		// Building only once keeps a single board in the content frame; building again would stack
		// a second view on top.
		if (keyboardView == null) {
			keyboardView = build();
		}
		keyboardView.setVisibility(View.VISIBLE);
	}

	public void hideKeyboard() {
		if (keyboardView != null) {
			keyboardView.setVisibility(View.GONE);
		}
	}

	private LinearLayout build() {
		int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		LinearLayout board = new LinearLayout(activity);
		board.setOrientation(LinearLayout.VERTICAL);
		board.setBackgroundColor(Color.parseColor("#d2d5db"));
		// Clickable, so touches on the board's gaps are consumed instead of reaching the views
		// beneath it.
		board.setClickable(true);

		LinearLayout bar = new LinearLayout(activity);
		bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(Color.parseColor("#f4f4f4"));
		Button done = new Button(activity);
		done.setText("完成");
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The board is hidden before the listener is told, so a listener that shows the
				// keyboard again for the next field is not undone.
				hideKeyboard();
				if (listener != null && editText != null) {
					listener.inputHasOver(onclickType, editText);
				}
			}
		});
		bar.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The bar's height is screenHeight times KEYBOARY_T_H, cut to whole pixels.
		board.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * SIZE.KEYBOARY_T_H)));

		// The key area, screenHeight times KEYBOARY_H, is split into four equal rows, each cut to
		// whole pixels, so up to 3 pixels of the area can be lost. Each key takes a third of its
		// row through width 0 and weight 1.
		int rowHeight = (int) (screenHeight * SIZE.KEYBOARY_H / 4);
		for (int row = 0; row < 4; row++) {
			LinearLayout line = new LinearLayout(activity);
			for (int col = 0; col < 3; col++) {
				final String key = KEYS[row * 3 + col];
				Button button = new Button(activity);
				button.setText(key);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						press(key);
					}
				});
				line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			}
			board.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
		}

		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		// BOTTOM gravity in the content FrameLayout pins the board to the bottom of the screen.
		// Because it is added after the layout's views, it is drawn over them.
		content.addView(board, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		return board;
	}

	/**
	 * Types one key at the cursor; "删除" removes the character before it, "清空" empties the field.
	 */
	private void press(String key) {
		if (editText == null) {
			return;
		}
		Editable text = editText.getText();
		// A field with no selection reports -1. Clamping start to 0, and end to at least start,
		// always gives a valid range, e.g. (-1,-1) becomes (0,0), so input goes at the front.
		int start = Math.max(editText.getSelectionStart(), 0);
		int end = Math.max(editText.getSelectionEnd(), start);
		if ("删除".equals(key)) {
			// With a range selected, the whole range goes. With the caret at 3, the character at
			// index 2 goes. With the caret at 0, nothing happens.
			if (end > start) {
				text.delete(start, end);
			} else if (start > 0) {
				text.delete(start - 1, start);
			}
		} else if ("清空".equals(key)) {
			text.clear();
		} else {
			// Any selected range is replaced by the digit, e.g. in "1234" with the caret at 2,
			// pressing 5 gives "12534"; with 1..3 selected, it gives "154".
			text.replace(start, end, key);
		}
	}
}
