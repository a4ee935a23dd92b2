package com.meltefen.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/** The text input layout of the service forms. */
public class FormsTextInputLayout extends TextInputLayout {

    public FormsTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
