/*
 * Checks what the manifest-declared application and PrivoTroActivity do by themselves, on the
 * activity AppTestBase has already built and driven through setup. The checks cover the first
 * config answer, the crash handler, window flags and the Unity view, and each lifecycle step
 * forwarded to the channel SDK, read back from its log tag by sdkLog. They also cover permission
 * requests at launch, the back key, a configuration change and destroy. Two tests build a second
 * activity or rerun the application's onCreate, because the one startApp made has already passed
 * the point under test.
 */
package com.privotro.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ck.lib.main.CKMain;
import com.ck.sdklib.R;
import com.privotro.AppTestBase;
import com.privotro.config.PrivoTroConfig;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start through the manifest and the activity's own jobs. */
@RunWith(RobolectricTestRunner.class)
public class PrivoTroActivityTest extends AppTestBase {

    @Test
    public void startedAppAnswersSdkConfig() throws Exception {
        // Robolectric creates the application class named in the manifest, so this checks that
        // wiring.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PrivoTroApplication);
        // 100004 follows the mainId * 100000 + subId scheme that ask uses; the answer echoes it
        // unchanged.
        List<JSONObject> answers = send(1, 4, 100004, "{}");
        assertEquals(1, answers.size());
        assertEquals(0, answers.get(0).getInt("errorcode"));
        assertEquals(100004, answers.get(0).getInt("callback"));
        JSONObject config = data(answers.get(0));
        assertTrue(config.has("udid"));
        assertTrue(config.has("networkType"));
        assertTrue(config.has("deviceResolution"));
        // A string from the com.ck.sdklib resources resolves through the activity, so the
        // library's resources are merged into the app.
        assertEquals("设置", activity.getString(R.string.cklib_setting));
    }

    @Test
    public void startSetsUpTheScreenAndForwardsTheLifecycle() {
        final List<Throwable> crashes = new ArrayList<Throwable>();
        // The recording handler must be in place before onCreate runs again, so that the handler
        // onCreate installs finds it as the previous one. The later asserts show that this handler
        // logs the exception under CYS-SDK and then passes it on.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> crashes.add(ex));
        activity.getApplication().onCreate();
        ShadowLog.clear();
        IllegalStateException lost = new IllegalStateException("lost");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), lost);
        assertEquals("java.lang.IllegalStateException: lost", ShadowLog.getLogsForTag("CYS-SDK").get(0).msg);
        assertEquals(Collections.singletonList(lost), crashes);
        assertSame(activity, CKMain.getInstance().getMainActivity());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(unityView() instanceof UnityPlayer);
        ShadowLog.clear();
        // Restart is followed by start and resume, so five forwarded calls come back, in this
        // order.
        controller.pause().stop().restart().resume();
        assertEquals(Arrays.asList("outOnPause", "outOnStop", "outRestart", "outOnStart", "outOnResume"), sdkLog());
    }

    @Test
    public void launchAsksTheConfiguredPermissions() throws Exception {
        Field permissions = PrivoTroConfig.class.getDeclaredField("_m_aPermissions");
        permissions.setAccessible(true);
        Object configured = permissions.get(PrivoTroConfig.getInstance());
        // The config singleton's private list is swapped for one permission and put back in
        // finally, so later tests launch with the real list.
        permissions.set(PrivoTroConfig.getInstance(), new String[]{Manifest.permission.CAMERA});
        try {
            // A new activity is needed because the one from startApp already made its launch
            // request with the configured list.
            PrivoTroActivity started = Robolectric.buildActivity(PrivoTroActivity.class).setup().get();
            assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(started).getLastRequestedPermission().requestedPermissions);
        } finally {
            permissions.set(PrivoTroConfig.getInstance(), configured);
        }
    }

    @Test
    public void backOpensTheExitDialogOnceTheChannelSdkIsInitialised() throws Exception {
        // Before the module 11 request 1 has run, back is consumed and no dialog appears. After
        // it, onKeyDown returns false, yet the exit dialog is showing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(ShadowDialog.getLatestDialog());

        ask(11, 1, "{}");
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您确定退出游戏吗？", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void configurationChangeKeepsTheUnityViewAtItsStartSize() {
        DisplayMetrics start = new DisplayMetrics();
        // Real metrics are read before the rotation. Afterwards the Unity view's layout params
        // still carry this start width and height instead of following the new orientation.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(start);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        ViewGroup.LayoutParams params = unityView().getLayoutParams();
        assertEquals(start.widthPixels, params.width);
        assertEquals(start.heightPixels, params.height);
    }

    @Test
    public void destroyStopsTheSdkAndEndsTheProcess() {
        ShadowLog.clear();
        controller.pause().stop().destroy();
        assertTrue(sdkLog().contains("outDestroy"));
        // ShadowProcess records the kill of this process's pid without ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private View unityView() {
        // The Unity player is the first child of the content frame, which is the view the activity
        // set as its content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
