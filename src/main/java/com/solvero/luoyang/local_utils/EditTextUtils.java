/*
 * Ties a clear icon to an EditText's content.
 */
package com.solvero.luoyang.local_utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class EditTextUtils {

    /**
     * The clear icon shows while the field holds text; a click on it empties the field.
     */
    public static void clearButtonListener(final EditText editText, final ImageView clearView) {
        // Set once for the current text, so a prefilled field shows its icon before any edit.
        clearView.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, typed or set in code, so visibility always follows the
                // text.
                clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged, which then hides the icon.
                editText.setText("");
            }
        });
    }
}
