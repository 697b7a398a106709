/*
 * Robolectric tests that drive real activities, services and dialogs through their lifecycles and
 * inspect them with shadows. They cover the web page screen, the loading screen, the OpenUDID
 * service and its launch-time connection, the WeChat and Yixin entry activities, and the
 * permission-denied dialog. The tests share the base class's activity and the static singletons,
 * so several reset that state first, by reflection or by clearing preferences. Helpers at the end
 * build OpenUDID binder requests by hand, fake peer services, and provide a caller activity that
 * records finish requests.
 */
package com.ck.lib.tool;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ck.lib.main.CKMain;
import com.ck.lib.tool.loading.CKLoadingActivity;
import com.ck.lib.tool.loading.CKLoadingMgr;
import com.ck.lib.tool.openudid.CKOpenUDIDMgr;
import com.ck.lib.tool.openudid.CKOpenUDIDService;
import com.ck.lib.tool.openudid.CKOpenUDIDServiceConnecion;
import com.ck.lib.tool.openurl.CKOpenURLByWebView;
import com.ck.lib.tool.openurl.CKOpenURLMgr;
import com.ck.lib.tool.permissions.CKPermissionsMgr;
import com.ck.lib.tool.permissions._ICKPermissionsCallBack;
import com.ck.sdklib.R;
import com.privotro.AppTestBase;
import com.privotro.activity.PrivoTroActivity;
import com.ralvivia.zeus.wxapi.WXEntryActivity;
import com.ralvivia.zeus.yxapi.YXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens, OpenUDID, the share entries and the permission dialog: entry points no Unity request reaches. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {

    @Test
    public void webPageScreenLoadsTheUrlWhileItLives() throws Exception {
        CKOpenURLMgr.getInstance().openURLByWebView(activity, "https://example.com/notice");
        // openURLByWebView only starts the screen; the test builds the screen from the captured
        // intent, because Robolectric records started activities instead of launching them.
        Intent started = shadowOf(activity).getNextStartedActivity();
        ActivityController<CKOpenURLByWebView> web = Robolectric.buildActivity(CKOpenURLByWebView.class, started).setup();
        WebView webView = web.get().findViewById(R.id.webView);
        assertEquals("https://example.com/notice", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The manager's flag is true only while the screen is alive; destroying the screen must
        // clear it again.
        assertTrue(CKOpenURLMgr.getInstance().getIsEnterWeb());
        web.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.get().isFinishing());
        web.pause().stop().destroy();
        assertFalse(CKOpenURLMgr.getInstance().getIsEnterWeb());

        // Restored by Android in a new process, before the game's activity exists.
        Field mainActivity = CKMain.class.getDeclaredField("_m_aMainActivity");
        // Clearing the private field by reflection reproduces a screen restored with no game
        // activity set; back must still finish it.
        mainActivity.setAccessible(true);
        mainActivity.set(CKMain.getInstance(), null);
        CKOpenURLByWebView restored = Robolectric.buildActivity(CKOpenURLByWebView.class).setup().get();
        restored.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(restored.isFinishing());
    }

    @Test
    public void loadingScreenSwallowsKeysAndIsClosedOnRequestOrTimeout() throws Exception {
        RecordingActivity caller = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        // With 0 and false the screen must ignore back and stay open until closeLoading asks the
        // caller to finish it.
        CKLoadingMgr.getInstnce().showLoading(caller, 0, false);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The screen is started for a result under request code 5000; closeLoading later passes
        // that code to finishActivity.
        assertEquals(5000, started.requestCode);
        CKLoadingActivity loading = Robolectric.buildActivity(CKLoadingActivity.class, started.intent).setup().get();
        // The progress bar is expected as the first child of the first view under the content
        // root.
        assertTrue(((ViewGroup) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0) instanceof ProgressBar);
        // A tracked back key-up is not handled here and must not finish the screen.
        assertFalse(loading.onKeyUp(KeyEvent.KEYCODE_BACK, trackedBackUp()));
        assertFalse(loading.isFinishing());
        CKLoadingMgr.getInstnce().closeLoading(caller);
        assertEquals(Collections.singletonList(5000), caller.finished);

        // With 50 and true back is handled, and a second finish request must arrive without
        // closeLoading being called.
        CKLoadingMgr.getInstnce().showLoading(caller, 50, true);
        started = shadowOf(caller).getNextStartedActivityForResult();
        CKLoadingActivity leavable = Robolectric.buildActivity(CKLoadingActivity.class, started.intent).setup().get();
        assertTrue(leavable.onKeyUp(KeyEvent.KEYCODE_BACK, trackedBackUp()));
        // The finish arrives asynchronously, so the loop polls every 20 ms for at most 100 rounds,
        // about 2 s, before the count is checked.
        for (int i = 0; i < 100 && caller.finished.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, caller.finished.size());
    }

    @Test
    public void openUdidServiceAnswersTheStoredId() throws Exception {
        // The regex accepts only the random form _settle generates, so during setup no other
        // service gave an ID and the random fallback was saved.
        String settled = CKOpenUDIDServiceConnecion.getOpenUDID();
        assertTrue(settled.matches("[0-9a-f]{16}"));
        assertEquals(settled, prefs().getString("openudid", null));
        IBinder service = Robolectric.buildService(CKOpenUDIDService.class).create().get().onBind(new Intent());
        // askService sends token 42; the own service must echo it and then give the same ID that
        // is in preferences.
        assertEquals(settled, askService(service, 42));
    }

    @Test
    public void udidAskedBeforeAnyServiceAnswersIsNotTheSerialPlaceholder() throws Exception {
        // Marking the connection uninitialised reproduces a query made before any service has
        // answered.
        Field initialized = CKOpenUDIDServiceConnecion.class.getDeclaredField("_m_bIsInitialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        String udid = CKOpenUDIDMgr.getInstance().getUDID(activity);
        // Whatever getUDID falls back to then, it must not be the unknown-serial value and must
        // repeat on the next call.
        assertNotEquals(Build.UNKNOWN, udid);
        assertEquals(udid, CKOpenUDIDMgr.getInstance().getUDID(activity));
    }

    @Test
    public void connectionAtLaunchKeepsTheIdMostServicesGive() throws Exception {
        // Clearing the saved ID forces sync to ask the services instead of returning early.
        prefs().edit().clear().commit();
        IBinder own = Robolectric.buildService(CKOpenUDIDService.class).create().get().onBind(new Intent());
        // Robolectric hands this binder to any bindService call whose intent names this component.
        bindOpenUdid(new ComponentName(activity, CKOpenUDIDService.class), own);
        // Votes become peer-a 2, peer-b 1, and whatever the own service answers 1, so peer-a is
        // the strict maximum whatever the map order.
        String[] peers = {"peer-a", "peer-b", "peer-a"};
        for (int i = 0; i < peers.length; i++) {
            ComponentName name = new ComponentName("com.other" + i, "com.other" + i + ".UdidService");
            // Registering the component with an intent filter for the action is what makes
            // queryIntentServices list it.
            shadowOf(activity.getPackageManager()).addServiceIfNotPresent(name);
            shadowOf(activity.getPackageManager()).addIntentFilterForService(name, new IntentFilter(CKOpenUDIDServiceConnecion.ACTION_GET_UDID));
            bindOpenUdid(name, new PeerService(peers[i]));
        }
        // Launching the app's activity again must run the OpenUDID query against the four bound
        // services.
        PrivoTroActivity restarted = Robolectric.buildActivity(PrivoTroActivity.class).setup().get();
        assertEquals("peer-a", prefs().getString("openudid", null));
        assertEquals("peer-a", CKOpenUDIDMgr.getInstance().getUDID(restarted));
        // A later change to the stored value is not picked up; getUDID keeps the ID already held
        // in memory.
        prefs().edit().putString("openudid", "changed").commit();
        assertEquals("peer-a", CKOpenUDIDMgr.getInstance().getUDID(restarted));
    }

    @Test
    public void weChatShowMessageToastsItsExtInfoAndGetMessageOpensTheApp() {
        // A "show" request carrying ext info must toast that text and finish at once.
        Intent show = new Intent().putExtra(WechatHandlerActivity.EXTRA_REQUEST, "show")
                .putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "来自微信");
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, show).setup().get().isFinishing());
        assertEquals("来自微信", ShadowToast.getTextOfLatestToast());

        WXEntryActivity get = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra(WechatHandlerActivity.EXTRA_REQUEST, "get")).setup().get();
        // A "get" request opens the game's activity without a toast, so the total stays at the one
        // from the show request.
        assertEquals(PrivoTroActivity.class.getName(), shadowOf(get).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void yixinMessageShowsNothing() {
        // A Yixin message must finish the screen with no toast and no activity started.
        YXEntryActivity yixin = Robolectric.buildActivity(YXEntryActivity.class, new Intent().putExtra("text", "hi")).setup().get();
        assertTrue(yixin.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(yixin).getNextStartedActivity());
    }

    @Test
    public void deniedDangerousPermissionShowsTheSettingsDialog() {
        final List<String> results = new ArrayList<String>();
        // With true as the fourth argument, the test expects a denial to offer the settings
        // dialog.
        CKPermissionsMgr.getInstance().checkPermission(activity, new String[]{Manifest.permission.CAMERA}, null, true,
                new _ICKPermissionsCallBack() {
                    @Override
                    public void onSuc() {
                        results.add("suc");
                    }

                    @Override
                    public void onFail() {
                        results.add("fail");
                    }
                });
        // The result is delivered through the activity under request code 5001, as the manager's
        // request would receive it; denial must call onFail exactly once.
        activity.onRequestPermissionsResult(5001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList("fail"), results);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.cklib_permissions_denied_tip), shadowOf(dialog).getMessage().toString());
        assertEquals("设置", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets queued work from the click run before the started intent is read.
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opened is this app's details page, addressed by its package URI.
        assertEquals("package:com.ralvivia.zeus", settings.getDataString());
    }

    /**
     * Same preference file and key names that the connection reads and writes.
     */
    private android.content.SharedPreferences prefs() {
        return activity.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Maps an explicit OpenUDID intent to a binder, so bindService connects to it inside the test.
     */
    private void bindOpenUdid(ComponentName name, IBinder binder) {
        Intent intent = new Intent(CKOpenUDIDServiceConnecion.ACTION_GET_UDID).setComponent(name);
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
    }

    /**
     * Speaks the client protocol by hand: transaction code 1 is IBinder.FIRST_CALL_TRANSACTION,
     * the token must come back first, and the ID follows.
     */
    private static String askService(IBinder service, int token) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInt(token);
        service.transact(1, data, reply, 0);
        assertEquals(token, reply.readInt());
        return reply.readString();
    }

    /**
     * Activity's default onKeyUp acts on back only when the event is tracked and not cancelled,
     * hence FLAG_TRACKING.
     */
    private static KeyEvent trackedBackUp() {
        return new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING);
    }

    /** Another app's OpenUDID service that answers one id. */
    private static class PeerService extends Binder {
        private final String id;

        PeerService(String id) {
            this.id = id;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Echoes the token first and then the ID, the order onServiceConnected reads them in.
            reply.writeInt(data.readInt());
            reply.writeString(id);
            return true;
        }
    }

    /** A caller whose requests to finish the screens it started are recorded. */
    public static class RecordingActivity extends Activity {
        /**
         * Synchronized because the loading test reads it while finish requests may come from
         * another thread.
         */
        final List<Integer> finished = Collections.synchronizedList(new ArrayList<Integer>());

        @Override
        public void finishActivity(int requestCode) {
            finished.add(requestCode);
        }
    }
}
