/*
 * Shows a web page inside a bottom sheet dialog. A call to show builds a fresh dialog, displays
 * it, wires the close button and hands the web view and URL to Utils.loadUrl. onShow fixes the
 * sheet's height once it has been laid out. The closable flag decides whether the close button is
 * visible and whether a tap outside the sheet dismisses it. Back press never closes it, because
 * the dialog is made non-cancelable.
 */
package com.lanridor.customerpulsesurvey.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lanridor.customerpulsesurvey.R;
import com.lanridor.customerpulsesurvey.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class LanriDorBottomSheet {
    /**
     * Reassigned on every call to show; the click listeners read this field when they fire, not
     * when they are created.
     */
    BottomSheetDialog bottomSheetDialog;

    private void initializeDialog(Context context, boolean isClosable) {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet);
        // With cancelable off, neither back press nor the dialog's built-in outside tap closes the
        // sheet, so closing depends on explicit dismiss calls.
        bottomSheetDialog.setCancelable(false);
        this.bottomSheetDialog.setOnShowListener(this::onShow);
        if (isClosable) {
            // Attaches a dismiss listener to the dialog's touch_outside view, which restores
            // outside-tap closing only when the caller asks for it.
            handleOcClickOutSide();
        }
    }

    private void handleOcClickOutSide() {
        View touchOutside = bottomSheetDialog.getWindow().getDecorView().findViewById(R.id.touch_outside);
        touchOutside.setOnClickListener(view -> bottomSheetDialog.dismiss());
    }

    public void show(Context context, String surveyUrl, boolean isClosable, int index) {
        initializeDialog(context, isClosable);
        bottomSheetDialog.show();

        // The content view was set in initializeDialog, so these lookups work once the dialog is
        // built; an id absent from the layout yields null.
        RoundedWebView webView = bottomSheetDialog.findViewById(R.id.bottom_web_view);


        Button closeButton = bottomSheetDialog.findViewById(R.id.close_button);

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between closable and non-closable sheets.
        if (!isClosable) {
            closeButton.setVisibility(View.INVISIBLE);
        }

        closeButton.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
        Utils.loadUrl(webView, surveyUrl, context, bottomSheetDialog, index);
    }

    /**
     * Runs after the dialog appears, when bottomSheetLayout has a measured height; earlier,
     * getHeight would return 0.
     */
    private void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        CoordinatorLayout bottomSheet = d.findViewById(R.id.coordinatorLayout);
        RelativeLayout bottomSheetLayout = d.findViewById(R.id.bottom_sheet_layout);
        // from throws IllegalArgumentException unless the view's CoordinatorLayout params carry a
        // BottomSheetBehavior, so the layout must attach one to both views.
        BottomSheetBehavior bottomSheetBehaviorC = BottomSheetBehavior.from(bottomSheetLayout);
        View parentView = (View) bottomSheet.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
        // Setting both peek heights to the content height makes the collapsed sheet show all of
        // its content at once.
        behavior.setPeekHeight(bottomSheetLayout.getHeight());
        bottomSheetBehaviorC.setPeekHeight(bottomSheetLayout.getHeight());
        // Only the inner sheet is locked against dragging and hiding; the outer behaviour keeps
        // its other defaults.
        bottomSheetBehaviorC.setDraggable(false);
        bottomSheetBehaviorC.setHideable(false);
        // Forces a new layout pass so the peek heights apply to a sheet already on screen.
        bottomSheet.getParent().requestLayout();
    }
}
