package com.demo.kuting.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.kuting.R;

/**
 * Keyboard for one plate character. It starts with the province abbreviations (first box);
 * setLetterOnly(true) switches to the letters A-Z (second box) and setLetterOnly(false) to the
 * digits and letters (the remaining boxes). A tap on a key calls sure with that character.
 */
public class CarDialog extends ButtonDialog {

    /**
     * Keys per row.
     */
    private static final int COLUMNS = 8;
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";

    private TextView mTitle;
    private LinearLayout mKeys;

    public CarDialog(Context context) {
        super(context, R.layout.dialog_car);
        mTitle = (TextView) findViewById(R.id.dialog_title);
        mKeys = (LinearLayout) findViewById(R.id.dialog_keys);
        mTitle.setText(R.string.dialog_car_province);
        setKeys(context.getResources().getStringArray(R.array.dialog_car_provinces));
    }

    /**
     * Replaces the province keys: true gives the letters only (the character after the province),
     * false gives the digits and letters.
     */
    public void setLetterOnly(boolean letterOnly) {
        if (letterOnly) {
            mTitle.setText(R.string.dialog_car_letter);
            setKeys(split(LETTERS));
        } else {
            mTitle.setText(R.string.dialog_car_number);
            setKeys(split(DIGITS + LETTERS));
        }
    }

    private static String[] split(String chars) {
        String[] keys = new String[chars.length()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = String.valueOf(chars.charAt(i));
        }
        return keys;
    }

    /**
     * Lays the keys out in rows of COLUMNS. The last row is padded with invisible keys so every
     * key keeps the same width.
     */
    private void setKeys(String[] keys) {
        mKeys.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout row = null;
        int rows = (keys.length + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < rows * COLUMNS; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                mKeys.addView(row);
            }
            TextView key = (TextView) inflater.inflate(R.layout.dialog_car_key, row, false);
            if (i < keys.length) {
                final String value = keys[i];
                key.setText(value);
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        choose(value);
                    }
                });
            } else {
                key.setVisibility(View.INVISIBLE);
            }
            row.addView(key);
        }
    }
}
