/*
 * Drives Unity's module 1 requests through AppTestBase. There, send wraps mainId, subId, callback
 * and data as JSON for connectUnityToSDK, and answers are read back from UnitySendMessage's log.
 * Synchronous requests use ask, which expects exactly one answer with callback mainId * 100000 +
 * subId. The goods request answers from a worker thread, so it uses send and awaitAnswers against
 * a local TestServer. Files are written under the activity's files folder, and the exit tests rely
 * on exitRefused and idle to see the dialog's effects.
 */
package com.privotro.protocol;

import android.app.AlertDialog;
import android.os.Environment;

import com.privotro.AppTestBase;
import com.privotro.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Unity's module 1 requests and the dispatch they go through. */
@RunWith(RobolectricTestRunner.class)
public class Module1Test extends AppTestBase {

    @Test
    public void unregisteredPairFailsAndNoCallbackOrNoInputGetsNoAnswer() throws Exception {
        // 7/1 has no handler, yet it still gets an answer: errorcode 1, callback 700001 (7 *
        // 100000 + 1) and an empty data string.
        JSONObject answer = ask(7, 1, "{}");
        assertEquals(1, answer.getInt("errorcode"));
        assertEquals(700001, answer.getInt("callback"));
        assertEquals("", answer.getString("data"));

        // A callback of -1 suppresses the answer even for a known pair. An empty input string
        // yields no answer and no exception.
        assertTrue(send(1, 4, -1, "{}").isEmpty());
        activity.connectUnityToSDK("");
        assertTrue(answers().isEmpty());
    }

    @Test
    public void permissionsOfTheConfiguredListsAnswerLanguage() throws Exception {
        JSONObject answer = ask(1, 1, "{}");
        assertEquals(0, answer.getInt("errorcode"));
        // The data carries language and debugFile; here they come back as en and an empty string.
        assertEquals("en", data(answer).getString("language"));
        assertEquals("", data(answer).getString("debugFile"));
    }

    @Test
    public void initSdkAndUpdateCheckSucceed() throws Exception {
        assertEquals(0, ask(1, 2, "{}").getInt("errorcode"));
        assertEquals(0, ask(1, 3, "{}").getInt("errorcode"));
    }

    @Test
    public void sdkConfigHasEveryKeyAndKeepsTheUdid() throws Exception {
        JSONObject config = data(ask(1, 4, "{}"));
        for (String key : new String[]{"udid", "osVersion", "deviceModel", "macAddress", "networkCode", "networkType",
                "deviceResolution", "language", "totalMemory", "numCores", "maxCpuFrequence", "minCpuFrequence", "isShowLoginBtn"}) {
            assertTrue(key, config.has(key));
        }
        // Robolectric's default active network is a mobile one, hence MOBILE. A second request
        // returns the same udid, so the udid is kept between calls.
        assertEquals("MOBILE", config.getString("networkType"));
        assertEquals(config.getString("udid"), data(ask(1, 4, "{}")).getString("udid"));
    }

    @Test
    public void copiesAFileAndAFolderOutOfTheAssets() throws Exception {
        // The copy folder does not exist yet, so success also shows that missing parent folders
        // are created.
        File target = new File(activity.getFilesDir(), "copy/one.txt");
        JSONObject answer = ask(1, 7, copyRequest("one.txt", target.getPath()));
        assertEquals(0, answer.getInt("errorcode"));
        // The asset's text must arrive byte for byte, trailing newline included.
        assertEquals("资源文件 one\n", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

        File folder = new File(activity.getFilesDir(), "copy/folder");
        // A folder asset is copied recursively: its own file and its subfolder's file both appear.
        assertEquals(0, ask(1, 7, copyRequest("folder", folder.getPath())).getInt("errorcode"));
        assertTrue(new File(folder, "a.txt").isFile());
        assertTrue(new File(folder, "sub/b.txt").isFile());
    }

    @Test
    public void missingAssetOrTargetFailsWithBothPathsEchoed() throws Exception {
        String target = new File(activity.getFilesDir(), "nope.txt").getPath();
        // A failed copy echoes srcFilePath, targetFilePath and the callbackId 3 that copyRequest
        // puts in.
        JSONObject answer = ask(1, 7, copyRequest("nope.txt", target));
        assertEquals(1, answer.getInt("errorcode"));
        assertEquals(target, data(answer).getString("targetFilePath"));
        assertEquals("nope.txt", data(answer).getString("srcFilePath"));
        assertEquals(3, data(answer).getInt("callbackId"));

        // An empty target fails too; its echo is checked only for the source path and callbackId.
        answer = ask(1, 7, copyRequest("one.txt", ""));
        assertEquals(1, answer.getInt("errorcode"));
        assertEquals("one.txt", data(answer).getString("srcFilePath"));
        assertEquals(3, data(answer).getInt("callbackId"));
    }

    @Test
    public void deletesAnExistingFileOnly() throws Exception {
        File file = new File(activity.getFilesDir(), "old.txt");
        assertTrue(file.createNewFile());
        String request = new JSONObject().put("filePath", file.getPath()).put("callbackId", 4).toString();
        JSONObject answer = ask(1, 8, request);
        assertEquals(0, answer.getInt("errorcode"));
        assertEquals(file.getPath(), data(answer).getString("filePath"));
        assertEquals(4, data(answer).getInt("callbackId"));
        assertFalse(file.exists());

        // Repeating the same request fails because the file is already gone.
        assertEquals(1, ask(1, 8, request).getInt("errorcode"));
    }

    @Test
    public void copiesAFileOutOfTheObb() throws Exception {
        // External storage must be mounted for getObbDir to give a usable folder. The OBB is named
        // main.<versionCode>.<package>.obb, using this app's version code 1 and package. Its
        // entries sit under assets/, so the request's data/a.bin is found as assets/data/a.bin.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        File obbDir = activity.getObbDir();
        assertTrue(obbDir.isDirectory() || obbDir.mkdirs());
        byte[] bytes = {1, 2, 3, 4};
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(obbDir, "main.1.com.ralvivia.zeus.obb")))) {
            zip.putNextEntry(new ZipEntry("assets/data/a.bin"));
            zip.write(bytes);
        }
        File target = new File(activity.getFilesDir(), "a.bin");
        assertEquals(0, ask(1, 9, copyRequest("data/a.bin", target.getPath())).getInt("errorcode"));
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));

        File missing = new File(activity.getFilesDir(), "b.bin");
        assertEquals(1, ask(1, 9, copyRequest("data/b.bin", missing.getPath())).getInt("errorcode"));
    }

    @Test
    public void exitShowsTheGamesExitDialog() throws Exception {
        assertEquals(0, ask(1, 10, "{}").getInt("errorcode"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定退出游戏吗？", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button only dismisses. idle runs the queued dismissal before isShowing is
        // checked, and the activity keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        ask(1, 10, "{}");
        final AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button ends in System.exit, which exitRefused turns into a
        // SecurityException so the test JVM survives. Before that, the activity is finished and
        // the SDK gets outQuit.
        assertTrue(exitRefused(new Runnable() {
            @Override
            public void run() {
                again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle();
            }
        }));
        assertTrue(activity.isFinishing());
        assertTrue(sdkLog().contains("outQuit"));
    }

    @Test
    public void exitTipBoxAnswers() throws Exception {
        // The data is compared as an exact string, so key order and spacing count.
        assertEquals("{\"isHave\":1}", ask(1, 11, "{}").getString("data"));
        assertEquals("{\"isShow\":1}", ask(1, 13, "{}").getString("data"));
    }

    @Test
    public void gameGoodsArePostedAsAFormAndTheBodyComesBack() throws Exception {
        try (TestServer server = new TestServer()) {
            server.body = "[{\"goodsId\":1}]";
            // This uses send, not ask, because the answer comes from a worker thread after the
            // HTTP call, and awaitAnswers polls for it. send clears the log first, so each
            // awaitAnswers sees only the newest answer.
            send(1, 12, 100012, new JSONObject().put("url", server.url("/goods")).put("channel", "c1").put("systemType", "android").toString());
            List<JSONObject> answers = awaitAnswers(1);
            assertEquals(0, answers.get(0).getInt("errorcode"));
            assertEquals(server.body, data(answers.get(0)).getString("gameGoodsConfig"));
            assertEquals("POST", server.method);
            assertEquals("application/x-www-form-urlencoded", server.contentType);
            // type, gameid and platform are added by the app, while channel and systemType come
            // from the request. Wrapping the body in & makes each pair match a whole field rather
            // than part of one.
            for (String pair : new String[]{"type=402", "gameid=5", "platform=38", "channel=c1", "systemType=android"}) {
                assertTrue(server.received, ("&" + server.received + "&").contains("&" + pair + "&"));
            }

            // A 500 status and a body cut short mid-chunk each give errorcode 1.
            server.status = 500;
            send(1, 12, 100012, new JSONObject().put("url", server.url("/goods")).toString());
            assertEquals(1, awaitAnswers(1).get(0).getInt("errorcode"));
            server.status = 200;
            server.dropBody = true;
            send(1, 12, 100012, new JSONObject().put("url", server.url("/goods")).toString());
            assertEquals(1, awaitAnswers(1).get(0).getInt("errorcode"));

            // An empty url fails at once, through ask, and never reaches the server, so the count
            // stays at the three earlier requests.
            assertEquals(1, ask(1, 12, "{\"url\":\"\"}").getInt("errorcode"));
            assertEquals(3, server.requests);
        }
    }

    private static String copyRequest(String src, String target) throws Exception {
        return new JSONObject().put("srcFilePath", src).put("targetFilePath", target).put("callbackId", 3).toString();
    }
}
