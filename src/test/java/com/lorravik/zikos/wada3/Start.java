/*
 * Builds MainActivity once, runs the callbacks posted during startup, prints the action bar title,
 * three view texts, the banner's visibility, the latest showing dialog with its visible buttons
 * and the latest toast, then draws the window into a PNG. No assertions are made, so it fails only
 * on an exception.
 */
package com.lorravik.zikos.wada3;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start (not part of the plain test run): `mvn -B test -Dtest=Start` starts MainActivity as
 * the host does, prints what the screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks due now but not the interstitial's one-second delay, so no ad is ready at
        // this point.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (int id : new int[] {R.id.btn1, R.id.btnpp, R.id.checkBox3}) {
            // The cast throws ClassCastException if any of these ids is not a TextView.
            System.out.println("Shows: " + ((TextView) activity.findViewById(id)).getText());
        }
        System.out.println("Banner shows: "
                + (activity.findViewById(R.id.admobb).getVisibility() == View.VISIBLE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be dismissed or may not be an AlertDialog; only a showing
        // AlertDialog is reported.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getTitle());
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                // getButton gives null for a button that was never set, for example a consent form
                // built with only one option.
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    System.out.println("Dialog button: " + button.getText());
                }
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }

        View decor = activity.getWindow().getDecorView();
        // A zero width or height from the layout makes createBitmap throw
        // IllegalArgumentException.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The relative path resolves against the working directory, and a missing target folder
        // makes FileOutputStream throw FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
