/*
 * Chooses between two paths at launch. When CrashReport.crashSummary returns a record, it builds a
 * report screen entirely in code, with no layout resource. When it returns null or throws, it
 * forwards straight to MainActivity and finishes. The report screen is a vertical column: title,
 * hint, a scrolling monospace details block that takes the remaining height, and a Continue button
 * at the end edge. The record goes to ContinueClickListener, which handles what happens after the
 * screen is dismissed. dpToPx turns every spacing value into pixels for the current display.
 */
package com.telbemex.telbemex_player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.ContinueClickListener;
import unnamed.CrashRecord;
import unnamed.CrashReport;

/**
 * Launcher activity. If a crash report from the previous run exists it is
 * shown with a Continue button; otherwise {@link MainActivity} starts at once.
 */
public final class LaunchActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Reading the report can itself fail; treat any throw as "no report"
         * so startup is never blocked by it. */
        CrashRecord summary = null;
        try {
            summary = CrashReport.crashSummary(this);
        } catch (Throwable ignored) {
        }
        final CrashRecord report = summary;
        // With no report, it forwards without animation and finishes, so this activity does not
        // stay behind MainActivity. overridePendingTransition(0, 0) after finish also suppresses
        // the exit animation.
        if (report == null) {
            final Intent intent =
                    new Intent(this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
            // Returning here means none of the report views below are built.
            return;
        }

        final TextView title = new TextView(this);
        // The title is the label from CrashReport.appLabel followed by the fixed sentence.
        title.setText(CrashReport.appLabel(this).concat(" closed unexpectedly the last time it ran."));
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setTypeface(Typeface.DEFAULT_BOLD);

        final TextView hint = new TextView(this);
        hint.setText("Take a photo of this screen for support, then press Continue.");
        hint.setTextColor(Color.rgb(179, 179, 179));
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        hint.setPadding(0, dpToPx(this, 8), 0, dpToPx(this, 16));

        final TextView detail = new TextView(this);
        detail.setText(report.details);
        detail.setTextColor(Color.rgb(230, 230, 230));
        detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        detail.setTypeface(Typeface.MONOSPACE);

        final ScrollView scroll = new ScrollView(this);
        /** Focusable so a D-pad user can reach and scroll a long report. */
        scroll.setFocusable(true);
        scroll.setBackgroundColor(Color.rgb(20, 20, 20));
        scroll.setPadding(dpToPx(this, 16), dpToPx(this, 12),
                dpToPx(this, 16), dpToPx(this, 12));
        scroll.addView(detail);

        final Button cont = new Button(this);
        cont.setText("Continue");
        cont.setOnClickListener(new ContinueClickListener(this, report));

        final LinearLayout col = new LinearLayout(this);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setBackgroundColor(Color.BLACK);
        col.setPadding(
                dpToPx(this, 48), dpToPx(this, 32),
                dpToPx(this, 48), dpToPx(this, 24)
        );
        col.addView(title);
        col.addView(hint);

        // A height of 0 with weight 1 makes the scroll view fill whatever space the title, hint
        // and button leave. A long report then scrolls instead of pushing the button off the
        // screen.
        final LinearLayout.LayoutParams scrollParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1f
                );
        col.addView(scroll, scrollParams);

        final LinearLayout.LayoutParams btnParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        // END gravity places the button on the trailing edge, which is the right side in
        // left-to-right layouts.
        btnParams.gravity = Gravity.END;
        btnParams.topMargin = dpToPx(this, 16);
        col.addView(cont, btnParams);

        setContentView(col);
        /** Focus the Continue button first so D-pad-only devices can
         * dismiss the screen right away. */
        cont.requestFocus();
    }

    /**
     * Converts density-independent pixels with this activity's display metrics, and the int cast
     * truncates toward zero. For example, 16 dp at density 2.0 gives 32, and 8 dp at density 1.5
     * gives 12.
     */
    public static int dpToPx(
            final LaunchActivity a, final float dp
    ) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                a.getResources().getDisplayMetrics()
        );
    }
}
