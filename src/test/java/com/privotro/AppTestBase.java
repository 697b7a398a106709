package com.privotro;

import android.os.Looper;
import android.util.Log;

import com.ck.lib.tool.CKFastDoubleClickMgr;
import com.ck.lib.tool.localsave.CKLocalSaveMgr;
import com.privotro.activity.PrivoTroActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (PrivoTroApplication from the manifest, then PrivoTroActivity) and
 * reads Unity's answers where UnitySendMessage logged them.
 */
public abstract class AppTestBase {
    protected ActivityController<PrivoTroActivity> controller;
    protected PrivoTroActivity activity;

    @Before
    public void startApp() throws Exception {
        // Each test is a new start of the process: the save manager forgets the last test's app, the
        // double-click guard its last click.
        Field instance = CKLocalSaveMgr.class.getDeclaredField("_m_cInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field lastClick = CKFastDoubleClickMgr.class.getDeclaredField("_m_lLastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(CKFastDoubleClickMgr.getInstance(), 0L);
        ShadowLog.clear();
        controller = Robolectric.buildActivity(PrivoTroActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopApp() {
        ShadowLog.clear();
    }

    /** Hands Unity's request to the activity and returns the answers it got, in order. */
    protected List<JSONObject> send(int mainId, int subId, int callback, String data) throws JSONException {
        ShadowLog.clear();
        JSONObject request = new JSONObject();
        request.put("mainId", mainId).put("subId", subId).put("callback", callback).put("data", data);
        activity.connectUnityToSDK(request.toString());
        idle();
        return answers();
    }

    /** Runs what the main looper has queued, such as a dialog's dismissal. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one answer a request gets. */
    protected JSONObject ask(int mainId, int subId, String data) throws JSONException {
        List<JSONObject> answers = send(mainId, subId, mainId * 100000 + subId, data);
        if (answers.size() != 1) {
            throw new AssertionError("expected one answer, got " + answers);
        }
        return answers.get(0);
    }

    /** Waits up to five seconds for answers that come from worker threads. */
    protected static List<JSONObject> awaitAnswers(int count) throws Exception {
        for (int i = 0; i < 100 && answers().size() < count; i++) {
            Thread.sleep(50);
        }
        return answers();
    }

    /** Allows everything but System.exit, which it refuses and records. */
    public static class ExitRefuser extends SecurityManager {
        public Integer exitStatus;

        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            exitStatus = status;
            throw new SecurityException("exit " + status);
        }
    }

    /** Runs the action with System.exit refused; true when the action tried to exit. */
    protected static boolean exitRefused(Runnable action) {
        System.setSecurityManager(new ExitRefuser());
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            return e.getMessage().startsWith("exit");
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** Every message UnitySendMessage got since the log was last cleared. */
    protected static List<JSONObject> answers() throws JSONException {
        List<JSONObject> answers = new ArrayList<JSONObject>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.LOG_TAG)) {
            if (item.type == Log.INFO && item.msg.startsWith("Launch.connectSDKToUnity ")) {
                answers.add(new JSONObject(item.msg.substring("Launch.connectSDKToUnity ".length())));
            }
        }
        return answers;
    }

    /** What the channel SDK stand-in was called with, in order. */
    protected static List<String> sdkLog() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("wan17")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** The answer's data as JSON. */
    protected static JSONObject data(JSONObject answer) throws JSONException {
        return new JSONObject(answer.getString("data"));
    }
}
