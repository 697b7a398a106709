/*
 * Covers Unity's requests to modules 2, 3, 4, 5 and 11, and the messages the SDK sends Unity on
 * module 6, all through the AppTestBase helpers. ask serves requests that answer at once, send
 * serves those whose answer comes later or never, and answers and sdkLog read what reached Unity
 * and the channel SDK. Some requests finish only through a later callback, such as the permission
 * result, or end the process, such as restart. The pay test first runs the module 11 request 1 to
 * put the channel SDK into its initialised state.
 */
package com.privotro.protocol;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;

import com.privotro.AppTestBase;
import com.privotro.activity.PrivoTroActivity;
import com.privotro.protocol.sdktounity.mainid_006.SDKToUnity_006_002_ReqLogout;
import com.privotro.protocol.sdktounity.mainid_006.SDKToUnity_006_003_ReqResetLogin;
import com.privotro.protocol.sdktounity.mainid_006.SDKToUnity_006_004_ReqShowOneBtn;
import com.privotro.protocol.sdktounity.mainid_006.SDKToUnity_006_005_ReqShowTwoBtn;
import com.privotro.protocol.sdktounity.mainid_006.SDKToUnity_006_006_ReqCompletedPurchased;
import com.wan17.agent.aidl.YqwSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Unity's requests of modules 2, 3, 4, 5 and 11, and the SDK's messages to Unity. */
@RunWith(RobolectricTestRunner.class)
public class OtherModulesTest extends AppTestBase {
    /**
     * callbackId 7 is what the permission answers must echo back.
     */
    private static final String CAMERA_REQUEST = "{\"callbackId\":7,\"permession\":\"android.permission.CAMERA\"}";

    @Test
    public void dangerousPermissionIsAskedAndItsAnswerReported() throws Exception {
        // A permission not yet held gets no answer at once. It is requested from the system with
        // request code 5001, and only onRequestPermissionsResult answers.
        assertTrue(send(5, 3, 500003, CAMERA_REQUEST).isEmpty());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(5001, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The permission is granted in the application as well as reported as granted in the
        // result array.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(5001, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // This is a full string comparison: the success data holds only the callbackId.
        assertEquals("{\"errorcode\":0,\"callback\":500003,\"data\":\"{\\\"callbackId\\\":7}\"}", answers().get(0).toString());
    }

    @Test
    public void deniedPermissionFailsAndHeldOneIsNotAsked() throws Exception {
        send(5, 3, 500003, CAMERA_REQUEST);
        activity.onRequestPermissionsResult(5001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, answers().get(0).getInt("errorcode"));
        assertEquals(7, data(answers().get(0)).getInt("callbackId"));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission already held, the request answers 0 at once and no new request
        // reaches the system, so the last recorded request is unchanged.
        ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, ask(5, 3, CAMERA_REQUEST).getInt("errorcode"));
        assertEquals(before, shadowOf(activity).getLastRequestedPermission());

        // An empty permission name fails.
        assertEquals(1, ask(5, 3, "{\"callbackId\":7,\"permession\":\"\"}").getInt("errorcode"));
    }

    @Test
    public void userCenterAnswers() throws Exception {
        assertEquals("{\"amount\":0}", ask(2, 6, "{}").getString("data"));
        // Index -1 and index 0 both fail on 2/7, while 2/8 accepts index 0.
        assertEquals(1, ask(2, 7, "{\"index\":-1}").getInt("errorcode"));
        assertEquals(1, ask(2, 7, "{\"index\":0}").getInt("errorcode"));
        assertEquals(0, ask(2, 8, "{\"index\":0}").getInt("errorcode"));
    }

    @Test
    public void payQuestionsAnswer() throws Exception {
        // Each data string is compared exactly, key order included.
        assertEquals("{\"isUsePlatformPayWnd\":0}", ask(3, 1, "{}").getString("data"));
        assertEquals("{\"isHaveSDKShowPrice\":0}", ask(3, 4, "{}").getString("data"));
        assertEquals(1, ask(3, 5, "{\"sdkGoodsId\":\"g1\"}").getInt("errorcode"));
        assertEquals(0, ask(3, 6, "{\"gameOrderId\":\"o1\"}").getInt("errorcode"));
        assertEquals("{\"IsGetGameOrderId\":1}", ask(3, 7, "{}").getString("data"));
        assertEquals("{\"IsGetSDKRechargeUrl\":0,\"extValue\":\"\"}", ask(3, 8, "{}").getString("data"));
    }

    @Test
    public void buyGoodsPaysThroughTheChannelSdk() throws Exception {
        // The module 11 request initialises the channel SDK first; without it, buying only
        // initialises the SDK, as the next test shows.
        ask(11, 1, "{}");
        String order = "{\"gameOrderId\":\"o1\",\"rmbMoney\":\"6\",\"gameProductName\":\"礼包\"}";
        // Until the test payment is marked paid, the SDK is called with the order id, amount and
        // product name, yet the answer is errorcode 1.
        assertEquals(1, ask(3, 2, order).getInt("errorcode"));
        assertTrue(sdkLog().contains("pay orderId=o1 sum=6 desc=礼包 callbackUrl=http://www.game-server.example/sdk/notify"));

        YqwSdk.getInstance(activity).setTestPaid(true);
        assertEquals(0, ask(3, 2, order).getInt("errorcode"));
    }

    @Test
    public void buyGoodsBeforeInitOnlyInitialisesTheSdk() throws Exception {
        ShadowLog.clear();
        // Before initialisation no answer comes at all, and the SDK sees init but no pay call.
        assertTrue(send(3, 2, 300002, "{\"gameOrderId\":\"o1\"}").isEmpty());
        List<String> calls = sdkLog();
        assertTrue(calls.contains("init zjxjl"));
        for (String call : calls) {
            assertFalse(call, call.startsWith("pay"));
        }
    }

    @Test
    public void gameEventsPushTheRoleDataForLoginLevelUpAndCreateRole() throws Exception {
        // scenes is indexed by eventIndex, with slot 0 unused. Events 1, 2 and 3 push the role
        // with sceneValue 0, 2 and 1. Events 4 and 5 push nothing yet still answer 0, and event 6
        // fails.
        String[] scenes = {null, "0", "2", "1", null, null};
        for (int eventIndex = 1; eventIndex <= 5; eventIndex++) {
            String event = new JSONObject().put("eventIndex", eventIndex).put("playerId", "p1").put("serverId", "s1")
                    .put("playerLevel", "12").put("gem", "30").toString();
            assertEquals(0, ask(4, 5, event).getInt("errorcode"));
            // Each ask clears the log, so sdkLog holds only this event's calls.
            List<String> pushed = sdkLog();
            if (scenes[eventIndex] == null) {
                assertTrue(pushed.isEmpty());
            } else {
                // The pushed entry is outInGame followed by the role JSON, where the request's gem
                // reappears as ingot.
                JSONObject role = new JSONObject(pushed.get(0).substring("outInGame ".length()));
                assertEquals(scenes[eventIndex], role.getString("sceneValue"));
                assertEquals("p1", role.getString("playerId"));
                assertEquals("s1", role.getString("serverId"));
                assertEquals("12", role.getString("playerLevel"));
                assertEquals("30", role.getString("ingot"));
            }
        }
        assertEquals(1, ask(4, 5, "{\"eventIndex\":6}").getInt("errorcode"));
    }

    @Test
    public void openUrlStartsTheBrowser() throws Exception {
        // A url starts an ACTION_VIEW activity and sends no answer; an empty url fails.
        assertTrue(send(5, 1, 500001, "{\"openUrl\":\"https://example.com/a\"}").isEmpty());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/a", view.getDataString());
        assertEquals(1, ask(5, 1, "{\"openUrl\":\"\"}").getInt("errorcode"));
    }

    @Test
    public void restartAnswersThenSetsAnAlarmForTheLaunchAndExits() throws Exception {
        final long before = System.currentTimeMillis();
        // connectUnityToSDK is called directly, not through send, because System.exit cuts the
        // call short; the answer is logged before the exit.
        assertTrue(exitRefused(new Runnable() {
            @Override
            public void run() {
                activity.connectUnityToSDK("{\"mainId\":5,\"subId\":2,\"callback\":500002,\"data\":\"{}\"}");
            }
        }));
        assertEquals(0, answers().get(0).getInt("errorcode"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm is set 200 ms after the time of the call, so it must fall between 200 ms after
        // the start and 200 ms after now.
        assertTrue(alarm.triggerAtTime >= before + 200 && alarm.triggerAtTime <= System.currentTimeMillis() + 200);
        Intent launch = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's pending intent launches PrivoTroActivity again.
        assertEquals(PrivoTroActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void messageBoxButtonAnswers() throws Exception {
        assertEquals(0, ask(5, 5, "{\"eventId\":2}").getInt("errorcode"));
    }

    @Test
    public void storageSizesInKilobytes() throws Exception {
        File dir = activity.getFilesDir();
        // ShadowStatFs counts 4096-byte blocks. 250 available blocks * 4096 / 1024 = 1000, so 5/6
        // answers the available space in kilobytes, and an unregistered path gives -1.
        ShadowStatFs.registerStats(dir, 1000, 500, 250);
        assertEquals("{\"size\":\"1000\"}", ask(5, 6, new JSONObject().put("path", dir.getPath()).toString()).getString("data"));
        assertEquals("{\"size\":\"-1\"}", ask(5, 6, "{\"path\":\"/no/such/dir\"}").getString("data"));

        // The data folder has 100 total and 50 available blocks, the external one 10 and 5. typeId
        // 1 to 4 give 100*4=400, 50*4=200, 10*4=40 and 5*4=20 KB: total and available for
        // internal, then for external. An unknown typeId 9 gives 0.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 60, 50);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10, 6, 5);
        String[] sizes = {"0", "400", "200", "40", "20"};
        for (int typeId = 1; typeId <= 4; typeId++) {
            assertEquals(sizes[typeId], data(ask(5, 7, "{\"typeId\":" + typeId + "}")).getString("size"));
        }
        assertEquals("0", data(ask(5, 7, "{\"typeId\":9}")).getString("size"));
    }

    @Test
    public void appInfoAnswers() throws Exception {
        PackageInfo installed = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // The installed package gets one signature. appSign must equal the MD5 that CKMd5Mgr
        // computes of that signature's text 0102, and have the 32-character length of a hex MD5.
        installed.signatures = new Signature[]{new Signature("0102")};
        JSONObject info = data(ask(5, 9, "{}"));
        assertEquals("com.ralvivia.zeus", info.getString("packageName"));
        assertEquals("1", info.getString("versionCode"));
        assertEquals("1.0", info.getString("showVersion"));
        assertEquals("ed5a6d4fa0e7c4a1e3a19b8ac3a3de09".length(), info.getString("appSign").length());
        assertEquals(com.ck.lib.tool.CKMd5Mgr.getInstance().getMD5("0102"), info.getString("appSign"));
    }

    @Test
    public void loginAnswersThroughTheChannelSdk() throws Exception {
        // With no test login set, login answers errorcode 1 with data faild. Each login answer
        // also leaves the progress dialog dismissed.
        JSONObject answer = ask(11, 1, "{\"loginType\":0}");
        assertEquals(1, answer.getInt("errorcode"));
        assertEquals("faild", answer.getString("data"));
        assertDialogGone();

        // Status 0 yields a successful login whose sdkLoginData holds the session and account ids;
        // status 2 yields the answer logout.
        YqwSdk.getInstance(activity).setTestLogin("0", "session1", "account1");
        Thread.sleep(600);
        answer = ask(11, 1, "{\"loginType\":0}");
        assertEquals(0, answer.getInt("errorcode"));
        JSONObject login = data(answer);
        assertEquals(0, login.getInt("loginType"));
        assertEquals("YOUR_GAMEID", login.getString("sdkAppId"));
        assertEquals("{\"sessionid\":\"session1\",\"accountid\":\"account1\"}", login.getString("sdkLoginData"));
        assertDialogGone();

        YqwSdk.getInstance(activity).setTestLogin("2", "session1", "account1");
        Thread.sleep(600);
        assertEquals("logout", ask(11, 1, "{}").getString("data"));
        assertDialogGone();

        // 11/2 answers with empty JSON.
        assertEquals("{}", ask(11, 2, "{}").getString("data"));
    }

    @Test
    public void sdkMessagesReachUnity() throws Exception {
        // Each SDK message goes out with callback 600000 + its subId. The five calls therefore
        // appear in order as 600002 to 600006, with errorcode 0 and data keys in the order shown.
        SDKToUnity_006_002_ReqLogout.getInstance().send(1);
        SDKToUnity_006_003_ReqResetLogin.getInstance().send(2);
        SDKToUnity_006_004_ReqShowOneBtn.getInstance().send("T", "C", "OK", 3);
        SDKToUnity_006_005_ReqShowTwoBtn.getInstance().send("T", "C", "Yes", 1, "No", 2);
        SDKToUnity_006_006_ReqCompletedPurchased.getInstance().send("p1", "6", "0.99", "x");
        List<JSONObject> answers = answers();
        String[] payloads = {"{\"loginType\":1}", "{\"loginType\":2}",
                "{\"title\":\"T\",\"content\":\"C\",\"btnText\":\"OK\",\"btnEventId\":3}",
                "{\"title\":\"T\",\"content\":\"C\",\"btnOneText\":\"Yes\",\"btnOneEventId\":1,\"btnTwoText\":\"No\",\"btnTwoEventId\":2}",
                "{\"sdkProductId\":\"p1\",\"rmbMoney\":\"6\",\"usMoney\":\"0.99\",\"sdkExtInfo\":\"x\"}"};
        for (int i = 0; i < payloads.length; i++) {
            assertEquals(600002 + i, answers.get(i).getInt("callback"));
            assertEquals(0, answers.get(i).getInt("errorcode"));
            assertEquals(payloads[i], answers.get(i).getString("data"));
        }
    }

    private static void assertDialogGone() {
        // Some dialog must have been shown, or getLatestDialog returns null and the isShowing call
        // fails.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
    }
}
