/*
 * Robolectric tests, one per tool manager, that call each shared instance directly and check
 * results, including empty, null and missing inputs. The HTTP tests use a local test server. A
 * one-slot blocking queue receives the callback from the worker thread and waits at most five
 * seconds, so a missing callback shows up as null instead of a hang.
 */
package com.ck.lib.tool;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.ck.lib.tool.file.CKFileMgr;
import com.ck.lib.tool.httpget.CKHttpGetMgr;
import com.ck.lib.tool.httpget._ICKHttpGetCallBack;
import com.ck.lib.tool.httppost.CKHttpPostMgr;
import com.ck.lib.tool.httppost._ICKHttpPostCallBack;
import com.ck.lib.tool.localsave.CKLocalSaveMgr;
import com.ck.lib.tool.stepcounter.CKStepCounterMgr;
import com.ck.lib.tool.stepcounter._ICKStepDoneCallBack;
import com.privotro.AppTestBase;
import com.privotro.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tool library's calls, one test a purpose. */
@RunWith(RobolectricTestRunner.class)
public class ToolLibraryTest extends AppTestBase {

    @Test
    public void base64AndMd5() {
        CKBase64Mgr base64 = CKBase64Mgr.getInstance();
        assertEquals("YWJj", base64.getBase64("abc"));
        assertEquals("中文 text", base64.getString(base64.getBase64("中文 text")));
        // 0, -1 and 7 include a byte that is not valid text, so the round trip must be exact at
        // byte level.
        byte[] bytes = {0, -1, 7};
        assertArrayEquals(bytes, base64.getBytes(base64.getBase64(bytes)));
        // Empty input encodes to null rather than an empty string, and null decodes to null.
        assertNull(base64.getBase64(""));
        assertNull(base64.getString(null));

        // The standard MD5 test vector for "abc", in lowercase hex; null and empty input both give
        // null.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CKMd5Mgr.getInstance().getMD5("abc"));
        assertNull(CKMd5Mgr.getInstance().getMD5(null));
        assertNull(CKMd5Mgr.getInstance().getMD5(""));
    }

    @Test
    public void localSaveKeepsEachType() {
        CKLocalSaveMgr save = CKLocalSaveMgr.getInstance(activity);
        save.setValue("s", "文本");
        save.setValue("i", 3);
        save.setValue("l", 4L);
        save.setValue("f", 1.5f);
        save.setValue("b", true);
        save.setValue("set", new HashSet<String>(Arrays.asList("x", "y")));
        assertEquals("文本", save.getString("s"));
        assertEquals(3, save.getInt("i"));
        assertEquals(4L, save.getLong("l"));
        assertEquals(1.5f, save.getFloat("f"), 0f);
        assertTrue(save.getBool("b"));
        assertEquals(new HashSet<String>(Arrays.asList("x", "y")), save.getList("set"));

        // Missing keys read as null, 0, false and an empty set, and a null context yields no
        // manager at all.
        assertNull(save.getString("none"));
        assertEquals(0, save.getInt("none"));
        assertFalse(save.getBool("none"));
        assertTrue(save.getList("none").isEmpty());
        assertNull(CKLocalSaveMgr.getInstance(null));
    }

    @Test
    public void fileOperations() throws Exception {
        CKFileMgr files = CKFileMgr.getInstance();
        String dir = activity.getFilesDir().getPath();
        assertTrue(files.writeFileToSDCard(dir + "/a.txt", "内容"));
        assertEquals("内容", files.readFileForSDCard(dir + "/a.txt"));
        // Size is in bytes: each of the two Chinese characters takes three bytes in UTF-8, giving
        // 6.
        assertEquals(6, files.getFileSize(dir + "/a.txt"));
        files.renameFile(dir + "/a.txt", dir + "/b.txt");
        assertFalse(files.isExists(dir + "/a.txt"));
        files.saveFileByCopy(dir + "/b.txt", dir + "/c.txt");
        assertEquals("内容", files.readFileForSDCard(dir + "/c.txt"));

        files.makeDir(dir + "/tree/sub");
        files.saveFileByCopy(dir + "/b.txt", dir + "/tree/sub/d.txt");
        // The recursive copy keeps the tree layout, so tree/sub/d.txt lands at copy/sub/d.txt.
        files.copyFileByAllFile(dir + "/tree", dir + "/copy");
        assertEquals("内容", files.readFileForSDCard(dir + "/copy/sub/d.txt"));

        files.deleteFileAndDir(dir + "/c.txt", false);
        assertFalse(files.isExists(dir + "/c.txt"));
        // With false, the file inside the non-empty tree survives; with true it is removed.
        files.deleteFileAndDir(dir + "/tree", false);
        assertTrue(files.isExists(dir + "/tree/sub/d.txt"));
        files.deleteFileAndDir(dir + "/tree", true);
        assertFalse(files.isExists(dir + "/tree/sub/d.txt"));
        files.deleteFileAndDir(dir + "/tree/sub", false);
        assertFalse(files.isExists(dir + "/tree/sub"));
    }

    @Test
    public void assetAndManifestMetaData() {
        assertEquals("资源文件 one\n", CKFileMgr.getInstance().readFileForAssets(activity, "one.txt"));
        // A missing meta-data key reads as an empty string, not null.
        assertEquals("", CKFileMgr.getInstance().readFileForAndroidManifest(activity, "channel", false));
        // Meta-data is set on the package info Robolectric serves, after the first read so that
        // read sees none.
        ApplicationInfo app = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
        app.metaData = new Bundle();
        app.metaData.putString("channel", "wan17");
        app.metaData.putInt("gameId", 38);
        assertEquals("wan17", CKFileMgr.getInstance().readFileForAndroidManifest(activity, "channel", false));
        // With true, the integer value 38 comes back as its decimal text.
        assertEquals("38", CKFileMgr.getInstance().readFileForAndroidManifest(activity, "gameId", true));
    }

    @Test
    public void httpGet() throws Exception {
        try (TestServer server = new TestServer()) {
            server.body = "ok 好";
            assertEquals("suc ok 好", get(server.url("/get")));
            assertEquals("GET", server.method);
            server.status = 404;
            // A 404 is reported as code 1, not as the HTTP status.
            assertEquals("fail 1", get(server.url("/get")));
            server.status = 200;
            // A 200 response whose body is dropped also fails with 1.
            server.dropBody = true;
            assertEquals("fail 1", get(server.url("/get")));
            // An empty URL fails with -1, distinct from the code for a failed response.
            assertEquals("fail -1", get(""));
        }
    }

    @Test
    public void httpPostOfJson() throws Exception {
        try (TestServer server = new TestServer()) {
            server.body = "{\"ok\":1}";
            assertEquals("suc {\"ok\":1}", post(server.url("/post"), "{\"name\":\"张三\"}"));
            // The JSON is sent unchanged, Chinese text included, under the JSON content type.
            assertEquals("application/json", server.contentType);
            assertEquals("{\"name\":\"张三\"}", server.received);
            server.status = 500;
            // Unlike GET, a POST failure passes the HTTP status, 500 here.
            assertEquals("fail 500", post(server.url("/post"), "{}"));
        }
    }

    @Test
    public void networkCheckAndOperator() {
        assertTrue(CKAPNMgr.getInstance().isNetworkAvailable(activity));
        assertTrue(CKAPNMgr.getInstance().checkNetwork(activity));
        // A connected network shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Removing the active network makes both checks false, and checkNetwork then shows a
        // dialog with settings and exit buttons.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(CKAPNMgr.getInstance().isNetworkAvailable(activity));
        assertFalse(CKAPNMgr.getInstance().checkNetwork(activity));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("网络未连接,请设置网络", shadowOf(dialog).getMessage().toString());
        assertEquals("设置", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("46000");
        // The operator's MCC+MNC string is passed through unchanged.
        assertEquals("46000", CKAPNMgr.getInstance().getNetWorkCode(activity));
    }

    @Test
    public void clipboardCopy() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Empty text leaves the clipboard untouched.
        CKDeviceSettingMgr.getInstance().setDeviceCopyTab(activity, "");
        assertFalse(clipboard.hasPrimaryClip());
        CKDeviceSettingMgr.getInstance().setDeviceCopyTab(activity, "邀请码 123");
        assertEquals("邀请码 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void appAndDeviceInfo() {
        assertEquals("宙斯", CKAppInfoMgr.getInstance().getAppName(activity));
        assertTrue(CKAppInfoMgr.getInstance().ifHaveApp(activity, "com.ralvivia.zeus"));
        assertFalse(CKAppInfoMgr.getInstance().ifHaveApp(activity, "com.missing.app"));
        // A prefix of an installed package name does not count as installed.
        assertFalse(CKAppInfoMgr.getInstance().ifHaveApp(activity, "com.ralvivia"));

        CKDeviceInfoMgr device = CKDeviceInfoMgr.getInstance();
        assertEquals(28, device.getTargetSDKVersionCode(activity));
        File dir = activity.getCacheDir();
        ShadowStatFs.registerStats(dir, 100, 50, 25);
        // The test expects 100 from the registered stats, and 0 for a path with none registered.
        assertEquals(100, device.getDeviceAvailableSize(dir.getPath()));
        assertEquals(0, device.getDeviceAvailableSize(dir.getPath() + "/missing"));
        // Only a range is checked, 1 to 10 cores, not an exact count.
        assertTrue(device.getNumCores() >= 1 && device.getNumCores() <= 10);
        // Expects the language of the default test locale.
        assertEquals("en", device.getLanguage());
    }

    @Test
    public void doubleClickGuardAndStepCounter() throws Exception {
        // The first call within a 60000 window is not a double click; a second call 5 ms later is.
        assertFalse(CKFastDoubleClickMgr.getInstance().isFastDoubleClick(60000));
        Thread.sleep(5);
        assertTrue(CKFastDoubleClickMgr.getInstance().isFastDoubleClick(60000));

        final int[] done = {0};
        CKStepCounterMgr counter = new CKStepCounterMgr(3, new _ICKStepDoneCallBack() {
            @Override
            public void onDone() {
                done[0]++;
            }
        });
        // Target 3: two steps fire nothing, the third fires once, a fourth does not fire again,
        // and isDone stays true.
        counter.addDoneStepCount();
        counter.addDoneStepCount();
        assertEquals(0, done[0]);
        counter.addDoneStepCount();
        counter.addDoneStepCount();
        assertEquals(1, done[0]);
        assertTrue(counter.isDone());
    }

    /**
     * Blocks until the callback arrives; null if none came within five seconds.
     */
    private static String get(String url) throws Exception {
        Answer answer = new Answer();
        CKHttpGetMgr.getInstance().httpGet(url, answer);
        return answer.await();
    }

    private static String post(String url, String json) throws Exception {
        Answer answer = new Answer();
        CKHttpPostMgr.getInstance().postDataByAJ(url, json, answer);
        return answer.await();
    }

    /** What a request answered, from the worker thread it came on. */
    private static class Answer implements _ICKHttpGetCallBack, _ICKHttpPostCallBack {
        /**
         * Capacity 1: a second callback for the same request would make add throw on the calling
         * thread.
         */
        private final BlockingQueue<String> result = new ArrayBlockingQueue<String>(1);

        @Override
        public void onSuc(String response) {
            result.add("suc " + response);
        }

        @Override
        public void onFaile(int code) {
            result.add("fail " + code);
        }

        String await() throws InterruptedException {
            // poll gives null after five seconds, so a missing callback fails the comparison
            // instead of hanging the test.
            return result.poll(5, TimeUnit.SECONDS);
        }
    }
}
