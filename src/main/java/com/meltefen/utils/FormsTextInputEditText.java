package com.meltefen.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The text field of the service forms, inside a FormsTextInputLayout. */
public class FormsTextInputEditText extends TextInputEditText {

    public FormsTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
