package com.zalviria.apps;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** What the tests share: the dialog on screen, and waiting for answers that come from other threads. */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds; network answers are posted to it from OkHttp's threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            // The sleep gives the network threads time to post before the looper is drained.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static Dialog dialog() {
        // The most recently created dialog, which may already be dismissed. It is null when none
        // was created.
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a view in the dialog on screen, e.g. R.id.tv_msg of MyDialog. */
    public static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    public static void clickDialog(int id) {
        dialog().findViewById(id).performClick();
    }
}
