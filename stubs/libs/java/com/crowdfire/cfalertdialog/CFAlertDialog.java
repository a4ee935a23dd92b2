// Stand-in for the CFAlertDialog library (com.crowdfire.cfalertdialog), which no registry serves:
// a plain Dialog that shows its header view, title, message and buttons in a vertical LinearLayout.
package com.crowdfire.cfalertdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CFAlertDialog extends Dialog {

    public enum CFAlertStyle { ALERT }

    public enum CFAlertActionStyle { DEFAULT, NEGATIVE, POSITIVE }

    public enum CFAlertActionAlignment { JUSTIFIED }

    private CFAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private float cornerRadius;
        private boolean cancelable = true;
        private int textGravity = Gravity.START;
        private int headerLayout;
        private View headerView;
        private CharSequence title;
        private CharSequence message;
        private final List<Action> actions = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        // ALERT, a dialog in the middle of the screen, is the only style.
        public Builder setDialogStyle(CFAlertStyle style) {
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTextGravity(int textGravity) {
            this.textGravity = textGravity;
            return this;
        }

        public Builder setHeaderView(int layoutRes) {
            this.headerLayout = layoutRes;
            this.headerView = null;
            return this;
        }

        public Builder setHeaderView(View headerView) {
            this.headerView = headerView;
            this.headerLayout = 0;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        // A colour of -1 leaves the style's own colour in place.
        public Builder addButton(String text, int textColor, int backgroundColor, CFAlertActionStyle actionStyle,
                                 CFAlertActionAlignment alignment, DialogInterface.OnClickListener listener) {
            // The alignment argument is ignored: each button fills the dialog's width on a row of
            // its own, while the library places a button by its alignment.
            actions.add(new Action(text, textColor, backgroundColor, actionStyle, listener));
            return this;
        }

        public CFAlertDialog show() {
            final CFAlertDialog dialog = new CFAlertDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelable);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(20), dp(20), dp(20), dp(20));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(cornerRadius);
            root.setBackground(background);

            View header = headerLayout != 0 ? LayoutInflater.from(context).inflate(headerLayout, root, false) : headerView;
            if (header != null) {
                root.addView(header);
            }
            addText(root, title, 20, Typeface.BOLD);
            addText(root, message, 16, Typeface.NORMAL);
            for (int i = 0; i < actions.size(); i++) {
                root.addView(actions.get(i).button(dialog, i), matchWidth(dp(12)));
            }

            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), dp(24)));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }

        private void addText(LinearLayout root, CharSequence text, int sizeSp, int typeface) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(sizeSp);
            view.setTypeface(null, typeface);
            view.setTextColor(Color.parseColor("#212121"));
            view.setGravity(textGravity);
            root.addView(view, matchWidth(dp(8)));
        }

        private LinearLayout.LayoutParams matchWidth(int topMargin) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = topMargin;
            return params;
        }

        private int dp(float value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }

        private class Action {
            final String text;
            final int textColor;
            final int backgroundColor;
            final DialogInterface.OnClickListener listener;

            Action(String text, int textColor, int backgroundColor, CFAlertActionStyle actionStyle,
                   DialogInterface.OnClickListener listener) {
                this.text = text;
                this.listener = listener;
                int styleText = actionStyle == CFAlertActionStyle.DEFAULT ? Color.parseColor("#424242") : Color.WHITE;
                int styleBackground = actionStyle == CFAlertActionStyle.POSITIVE ? Color.parseColor("#2E7D32")
                        : actionStyle == CFAlertActionStyle.NEGATIVE ? Color.parseColor("#C62828") : Color.parseColor("#E0E0E0");
                this.textColor = textColor == -1 ? styleText : textColor;
                this.backgroundColor = backgroundColor == -1 ? styleBackground : backgroundColor;
            }

            Button button(final CFAlertDialog dialog, final int which) {
                Button button = new Button(context);
                button.setText(text);
                button.setAllCaps(false);
                button.setTextColor(textColor);
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(backgroundColor);
                shape.setCornerRadius(dp(24));
                button.setBackground(shape);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                });
                return button;
            }
        }
    }
}
