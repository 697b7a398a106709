/*
 * Plays a scripted start of the app under Robolectric and prints what each step caused. play
 * prepares the fake device and installs the exit refuser around playSteps, which builds the
 * activity and feeds every step line to playStep, then idles the main looper. printWhatHappened
 * reports only what is new since the last report, using the printedMessages, printedDialog and
 * printedToasts markers. It also records any permission request the activity starts, and
 * answerPermissionRequest consumes that record. A refused exit ends the run early and prints the
 * pending alarms.
 */
package com.privotro.start;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import com.privotro.AppTestBase;
import com.privotro.activity.PrivoTroActivity;
import com.unity3d.player.UnityPlayer;
import com.wan17.agent.aidl.YqwSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, Android's host here: PrivoTroApplication and PrivoTroActivity
 * from the manifest, then Unity's and the player's part read from the step file named by -Dsteps:
 * a JSON request goes to connectUnityToSDK, "back" presses the back key, "click &lt;text&gt;" clicks
 * that button on the showing dialog, "allow" and "deny" answer the last permission request,
 * "account &lt;name&gt;" signs in at the channel SDK and "obb &lt;zip&gt;" delivers the expansion file.
 * Before the start it does the phone's part that Robolectric leaves out: the package's signature, the
 * disk's figures and a mounted external storage; System.exit is refused and reported. It prints what
 * each step led to and asserts nothing; the README's start command runs it, the test command does not.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Set once in playSteps; every step acts on this instance.
     */
    private PrivoTroActivity activity;
    /**
     * Index into the Unity-tagged log. printWhatHappened advances it, and waitForAnswer only scans
     * entries from it on, so the answer it waits for is one not yet printed.
     */
    private int printedMessages;
    /**
     * The dialog reported last, so a dialog that is still showing is not printed again after every
     * step.
     */
    private Dialog printedDialog;
    /**
     * Count of toasts already reported; if several appear in one step, only the latest one's text
     * is printed.
     */
    private int printedToasts;
    /**
     * Its exitStatus becomes non-null once the code under test has tried to exit; playSteps reads
     * it to tell a refused exit from any other SecurityException.
     */
    private final AppTestBase.ExitRefuser exitRefuser = new AppTestBase.ExitRefuser();
    /**
     * The latest permission-request intent seen in printWhatHappened. It stays null until one
     * arrives and is cleared once answered.
     */
    private Intent permissionRequest;

    @Test
    public void play() throws Exception {
        // Without -Dsteps the property is null and Paths.get throws before anything starts.
        List<String> steps = Files.readAllLines(Paths.get(System.getProperty("steps")), StandardCharsets.UTF_8);
        Application app = RuntimeEnvironment.getApplication();
        // Fixed stand-in certificate bytes: an installed app is signed, Robolectric's package is not.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("stand-in certificate".getBytes(StandardCharsets.US_ASCII))};
        File root = new File("/");
        // Reports the host's real root-disk sizes for StatFs on "/", converted to block counts.
        ShadowStatFs.registerStats("/", blocks(root.getTotalSpace()), blocks(root.getFreeSpace()), blocks(root.getUsableSpace()));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        // Installed before the activity is built, so an exit during startup is also refused; the
        // finally block removes it whatever happens.
        System.setSecurityManager(exitRefuser);
        try {
            playSteps(steps);
        } finally {
            System.setSecurityManager(null);
        }
    }

    private void playSteps(List<String> steps) throws Exception {
        // setup() drives create, start, resume and making the activity visible before the first
        // step runs.
        ActivityController<PrivoTroActivity> controller = Robolectric.buildActivity(PrivoTroActivity.class).setup();
        activity = controller.get();
        System.out.println("started " + activity.getApplication().getClass().getName() + " and " + activity.getClass().getName());
        // Reports what startup alone produced before the first step.
        printWhatHappened();
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            System.out.println("> " + step);
            try {
                playStep(step);
                // Runs the main-thread work the step posted, so printWhatHappened sees its
                // effects.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (SecurityException e) {
                // Only the SecurityException raised by a refused exit is swallowed; any other one
                // ends the run.
                if (exitRefuser.exitStatus == null) {
                    throw e;
                }
            }
            printWhatHappened();
            // After an exit no further steps run and the activity is not destroyed.
            if (exitRefuser.exitStatus != null) {
                printExit();
                return;
            }
            System.out.println(activity.isFinishing() ? "  activity finishing" : "  activity running");
        }
        controller.pause().stop().destroy();
        System.out.println("activity destroyed");
    }

    private void playStep(String step) throws Exception {
        if (step.equals("back")) {
            // A down event followed by an up event, as a real key press delivers them.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("click ")) {
            click(step.substring("click ".length()));
        } else if (step.equals("allow") || step.equals("deny")) {
            answerPermissionRequest(step.equals("allow"));
        } else if (step.startsWith("account ")) {
            // Status "0" signs in with a random session id and the account named in the step.
            YqwSdk.getInstance(activity).setTestLogin("0", UUID.randomUUID().toString(), step.substring("account ".length()));
        } else if (step.startsWith("obb ")) {
            int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            // For example, version code 12 gives main.12.<package>.obb, the name
            // APKExpansionSupport looks for.
            File obb = new File(activity.getObbDir(), "main." + versionCode + "." + activity.getPackageName() + ".obb");
            // The OBB folder may not exist yet.
            obb.getParentFile().mkdirs();
            Files.copy(Paths.get(step.substring("obb ".length())), obb.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("  copied to " + obb);
        } else {
            // Any other line is taken as a JSON request. If it is not JSON, new JSONObject throws
            // after connectUnityToSDK has already run. A request without "callback" gives -1, and
            // no wait follows.
            activity.connectUnityToSDK(step);
            waitForAnswer(new JSONObject(step).optInt("callback", -1));
        }
    }

    /** ShadowStatFs's blocks for a size in bytes. */
    private static int blocks(long bytes) {
        // Counts above Integer.MAX_VALUE are capped instead of wrapping to a negative int.
        return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE);
    }

    /**
     * The user's answer at the system's permission dialog: the dialog's result goes back to the
     * activity that started it, which hands it to onRequestPermissionsResult, as Android does.
     */
    private void answerPermissionRequest(boolean allow) {
        // A lone "allow" or "deny" with nothing pending only prints a note.
        if (permissionRequest == null) {
            System.out.println("  no permission request");
            return;
        }
        String[] permissions = permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        // Every requested permission gets the same answer.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Granting in the shadow application makes later permission checks agree with the
            // results passed back.
            shadowOf(activity.getApplication()).grantPermissions(permissions);
        }
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // The stored intent lets the shadow route the answer to the request that started it.
        shadowOf(activity).receiveResult(permissionRequest, Activity.RESULT_OK, answer);
        permissionRequest = null;
    }

    private void printExit() {
        System.out.println("process exited with status " + exitRefuser.exitStatus);
        // Alarms the app scheduled before exiting are listed with their trigger time and target
        // component.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            System.out.println("alarm: " + Instant.ofEpochMilli(alarm.triggerAtTime) + " "
                    + shadowOf(alarm.operation).getSavedIntent().getComponent());
        }
    }

    /** Answers from worker threads, such as the goods download, get a few seconds. */
    private void waitForAnswer(int callback) throws Exception {
        // Up to 50 rounds of 100 ms, about five seconds, then the step's output is printed whether
        // or not an answer came.
        for (int i = 0; i < 50 && callback != -1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(UnityPlayer.LOG_TAG);
            for (int j = printedMessages; j < logs.size(); j++) {
                // The search text is the callback number followed by a comma, so callback 7 does
                // not match 70.
                if (logs.get(j).msg.contains("\"callback\":" + callback + ",")) {
                    return;
                }
            }
            // The sleep lets worker threads finish, because idle only runs main-looper work.
            Thread.sleep(100);
        }
    }

    private void click(String text) {
        // Only the latest dialog is considered; an older dialog still showing underneath cannot be
        // clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                // The comparison is exact and case-sensitive against the button's label.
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
        // Advancing the shared index here makes each message print exactly once.
        for (; printedMessages < logs.size(); printedMessages++) {
            System.out.println("  to Unity: " + logs.get(printedMessages).msg);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog instance is reported once, when it is first seen showing.
        if (dialog != null && dialog != printedDialog && dialog.isShowing()) {
            printedDialog = dialog;
            StringBuilder line = new StringBuilder("  dialog: ");
            if (dialog instanceof AlertDialog) {
                line.append(shadowOf((AlertDialog) dialog).getMessage());
                for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    // Buttons with empty labels are left out of the line.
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
        // Draining the started-activity queue means each intent is printed once.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("  started activity: " + started.getAction() + " " + started.getComponent() + " data=" + started.getData());
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                permissionRequest = started;
            }
        }
    }
}
