// Stand-in for StateProgressBar (com.kofigyan.stateprogressbar), which no registry serves: the app
// only declares a field of this type, so a plain View that layouts can hold is enough.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StateProgressBar extends View {

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
