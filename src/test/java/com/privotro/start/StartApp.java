package com.privotro.start;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import com.privotro.activity.PrivoTroActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, Android's host here: PrivoTroApplication and PrivoTroActivity
 * from the manifest, then Unity's and the player's part read from the step file named by -Dsteps:
 * a JSON request goes to connectUnityToSDK, "back" presses the back key, "click &lt;text&gt;" clicks
 * that button on the showing dialog. It prints what each step led to and asserts nothing; the
 * README's start command runs it, the test command does not.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private PrivoTroActivity activity;
    private int printedMessages;
    private Dialog printedDialog;
    private int printedToasts;

    @Test
    public void play() throws Exception {
        List<String> steps = Files.readAllLines(Paths.get(System.getProperty("steps")), StandardCharsets.UTF_8);
        ActivityController<PrivoTroActivity> controller = Robolectric.buildActivity(PrivoTroActivity.class).setup();
        activity = controller.get();
        System.out.println("started " + activity.getApplication().getClass().getName() + " and " + activity.getClass().getName());
        printWhatHappened();
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            System.out.println("> " + step);
            if (step.equals("back")) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (step.startsWith("click ")) {
                click(step.substring("click ".length()));
            } else {
                activity.connectUnityToSDK(step);
                waitForAnswer(new JSONObject(step).optInt("callback", -1));
            }
            shadowOf(Looper.getMainLooper()).idle();
            printWhatHappened();
            System.out.println(activity.isFinishing() ? "  activity finishing" : "  activity running");
        }
        controller.pause().stop().destroy();
        System.out.println("activity destroyed");
    }

    /** Answers from worker threads, such as the goods download, get a few seconds. */
    private void waitForAnswer(int callback) throws Exception {
        for (int i = 0; i < 50 && callback != -1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(UnityPlayer.LOG_TAG);
            for (int j = printedMessages; j < logs.size(); j++) {
                if (logs.get(j).msg.contains("\"callback\":" + callback + ",")) {
                    return;
                }
            }
            Thread.sleep(100);
        }
    }

    private void click(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && text.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
        }
        System.out.println("  no button " + text + " on the screen");
    }

    private void printWhatHappened() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(UnityPlayer.LOG_TAG);
        for (; printedMessages < logs.size(); printedMessages++) {
            System.out.println("  to Unity: " + logs.get(printedMessages).msg);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != printedDialog && dialog.isShowing()) {
            printedDialog = dialog;
            StringBuilder line = new StringBuilder("  dialog: ");
            if (dialog instanceof AlertDialog) {
                line.append(shadowOf((AlertDialog) dialog).getMessage());
                for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    if (button != null && button.getText().length() > 0) {
                        line.append(" [").append(button.getText()).append("]");
                    }
                }
            }
            System.out.println(line);
        }
        if (ShadowToast.shownToastCount() > printedToasts) {
            printedToasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("  started activity: " + started.getAction() + " " + started.getComponent() + " data=" + started.getData());
        }
    }
}
