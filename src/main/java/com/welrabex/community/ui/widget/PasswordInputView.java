/*
 * An edit field for a password of at most six digits: it opens the number keypad and masks what is
 * typed.
 */
package com.welrabex.community.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The six-digit pay password field: a hidden numeric input of at most six digits.
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int PASSWORD_LENGTH = 6;

    public PasswordInputView(Context context) {
        super(context);
        init();
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This runs after the super constructor, so it overrides any input type set in the layout
        // XML.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces every filter already on the field, including any maxLength from XML;
        // a pasted "12345678" in an empty field keeps only "123456".
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
    }
}
