/*
 * Watches the cardInput field of RestPassWordActivity and rewrites its text after each change.
 * beforeTextChanged clears the shared buffer and counts the spaces in the old text. onTextChanged
 * copies the new text into the buffer and decides whether a rewrite is due. afterTextChanged then
 * strips every space from the buffer, inserts fresh ones, writes the result back and places the
 * cursor. The three callbacks must run in that order for each edit, because they share the buffer,
 * spaceCount and reformatPending.
 */
package com.zenronix.ylsh.activity.login;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

// Regroups the typed digits into blocks of four separated by spaces.
class PhoneNumberFormatter implements TextWatcher {

		int beforeLength;
		int afterLength;
		/**
		 * Set by onTextChanged and read by afterTextChanged; true only between those two calls of
		 * a single edit that needs regrouping.
		 */
		boolean reformatPending;
		int cursorPosition;
		private StringBuffer buffer;
		/**
		 * Number of spaces in the text before the edit, compared later with the spaces inserted to
		 * shift the cursor.
		 */
		int spaceCount;
		private char[] chars;
		final RestPassWordActivity activity;

		PhoneNumberFormatter(RestPassWordActivity restpasswordactivity) {
			super();
			activity = restpasswordactivity;
			beforeLength = 0;
			afterLength = 0;
			reformatPending = false;
			cursorPosition = 0;
			buffer = new StringBuffer();
			spaceCount = 0;
		}

		@Override
		public void afterTextChanged(Editable editable) {
			if (reformatPending) {
				cursorPosition = activity.cardInput.getSelectionEnd();
				// Removes every space first; after a deletion the index is stepped back so the
				// character that moved into that slot is checked too.
				for (int index1 = 0;; index1++) {
					if (index1 >= buffer.length()) {
						int insertedSpaceCount = 0;
						for (int index2 = 0; index2 < buffer.length(); index2++) {
							// Positions are counted in the growing buffer, so each insert shifts
							// later digits. Example: "12345678" gets a space at 4, giving "1234
							// 5678" of length 9, and the loop stops there. Sixteen digits get
							// spaces at 4, 9 and 14; position 19 is reached only with 17 or more
							// digits.
							if (index2 == 4 || index2 == 9 || index2 == 14
									|| index2 == 19) {
								buffer.insert(index2, ' ');
								insertedSpaceCount++;
							}
						}

						// The cursor moves only right. Typing "5" after "1234" (0 spaces) gives
						// "1234 5" with 1 space, so the cursor goes from 5 to 6.
						if (insertedSpaceCount > spaceCount) {
							cursorPosition += (insertedSpaceCount - spaceCount);
						}
						chars = new char[buffer.length()];
						buffer.getChars(0, buffer.length(), chars, 0);
						String str = buffer.toString();
						// Clamps the cursor into 0 to the text length so setSelection gets a valid
						// index.
						if (cursorPosition > str.length()) {
							cursorPosition = str.length();
						} else if (cursorPosition < 0) {
							cursorPosition = 0;
						}
						activity.cardInput.setText(str);
						Selection.setSelection(activity.cardInput.getText(), cursorPosition);
						reformatPending = false;
						break;
					}
					if (buffer.charAt(index1) == ' ') {
						buffer.deleteCharAt(index1);
						// stay on the same index after removing a character
						index1--;
					}
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence charsequence, int i, int j,
				int k) {
			beforeLength = charsequence.length();
			if (buffer.length() > 0) {
				buffer.delete(0, buffer.length());
			}
			spaceCount = 0;
			for (int index = 0; index < charsequence.length(); index++) {
				if (charsequence.charAt(index) == ' ') {
					spaceCount++;
				}
			}

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			afterLength = s.length();
			buffer.append(s.toString());
			// setText in afterTextChanged runs this watcher again while reformatPending is still
			// true. That nested pass takes the else branch and clears the flag, so its
			// afterTextChanged does nothing and the rewrite does not repeat itself.
			if (afterLength != beforeLength && afterLength > 3
					&& !reformatPending) {
				reformatPending = true;
			} else {
				reformatPending = false;
			}
		}
	}
