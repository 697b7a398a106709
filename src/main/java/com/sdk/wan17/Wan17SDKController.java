/*
 * Connects the game's generic SDK interface to the YqwSdk agent. It forwards Activity lifecycle
 * events, starts initialization and login, sends payments, and turns the SDK's string status codes
 * into AsyncResult callbacks. setMainActivity must run before onCreate, because onCreate builds
 * the YqwSdk instance from that activity and registers the result listener. showLogin and pay call
 * yqwsdk.init while isinit is false, and a successful initback then sets isinit and starts login.
 * The progress dialog is shared: showLogin shows it, and the init and login callbacks dismiss it.
 */
package com.sdk.wan17;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sdk.AsyncResult;
import com.sdk.AsyncResultExtensions;
import com.sdk.IAsyncCallback;
import com.sdk.ISdkController;
import com.sdk.ISdkLoginResult;
import com.sdk.SdkLoginResultType;
import com.sdk.SdkPayInfo;
import com.sdk.SdkUserInfo;
import com.sdk.config.Wan17SDKConfig;
import com.wan17.agent.aidl.CallBackListener;
import com.wan17.agent.aidl.SdkCallBack;
import com.wan17.agent.aidl.YqwSdk;
import com.wan17.agent.othersdk.ExitCallBack;

public class Wan17SDKController implements ISdkController{

	// SDK管理类
	private YqwSdk yqwsdk;
	
	/**
	 * Gets the result of the launch initialization started in onCreate: success when the launch
	 * code is 0, failure otherwise.
	 */
	private IAsyncCallback<Object> onInitCallback;
	
	/**
	 * Gets every login outcome from loginback, wrapping the SDK's session and account ids in a
	 * Wan17SdkLoginResult.
	 */
	private IAsyncCallback<ISdkLoginResult> onLoginCallback;
	
	private IAsyncCallback<SdkPayInfo> onPayCallback;
	
	private IAsyncCallback<Object> onExitCallback;
	
	/**
	 * Created only when null and then reused. initback on failure and every loginback set it back
	 * to null, so the next showLogin builds a new one.
	 */
	private ProgressDialog dialog = null;
	
	// SDK初始化是否成功
	private boolean isinit;
	
	/**
	 * Set from the launch callback. True sends onBackPressed to the SDK's own quit prompt; false
	 * uses the local AlertDialog.
	 */
	private boolean hasExitBox;
	
	/**
	 * 设置角色信息,上报数据
	 */

	private String userinfo = "{\"ingot\":\"1000\","
			+ "\"playerId\":\"0001040C0000002A\","
			+ "\"factionName\":\"丐帮\","
			+ "\"vipLevel\":\"20\","
			+ "\"serverName\":\"五虎上将\","
			+ "\"playerLevel\":\"200\","
			+ "\"serverId\":\"100\","
			+ "\"playerName\":\"张三\","
			+ "\"campId\":\"3\"}";
	
	/**
	 * Every lifecycle forward and every SDK call below passes this activity, so it must be set
	 * before onCreate.
	 */
	private Activity mainActivity;
	
	@Override
	public void setMainActivity(Activity activity) {
		this.mainActivity = activity;
	}
	
	public boolean isWan17Init(){
		return isinit;
	}
	
/**
*
*
* 需要上报的数据为：
* ingot 玩家以游戏币
* playerId 角色Id
* factionName 玩家帮派
* vipLevel 玩家VIP等级
* serverName  服务器名称
* playerLevel 玩家级别
* serverId 服务器Id
* playerName 角色名称
* campId  阵营Id
*/


	protected long lastClickTime;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		yqwsdk = YqwSdk.getInstance(this.mainActivity);
		yqwsdk.setDebug(true);
		// 初始化动态启动页
		yqwsdk.outInitLaunch(this.mainActivity, true, new CallBackListener() {
			
			/**
			 * 初始化结果回调，初始化结果为0表示成功
			 */
			@Override
			public void callback(int initcode, boolean hasbox) {
				// Stored before the init callback is invoked, so a later back press already knows
				// which exit path to take.
				Wan17SDKController.this.hasExitBox = hasbox;
				handler.sendEmptyMessage(1);
				if (initcode == 0) {
					AsyncResultExtensions.InvokeCallback(Wan17SDKController.this.onInitCallback, AsyncResult.GetSuccess());
				} else {
					AsyncResultExtensions.InvokeCallback(Wan17SDKController.this.onInitCallback, AsyncResult.GetFaild(""));
				}
			}
		});
		// Registers the listener for the init, login and pay results. It must be in place before
		// showLogin or pay calls yqwsdk.init, since initback is what sets isinit and starts login.
		yqwsdk.callBack(callback, "YOUR_APP_KEY");
		yqwsdk.outOnCreate(this.mainActivity);
	}

	/**
	 * SDK回调监听（初始化、登录、支付、查询）
	 */
	private SdkCallBack callback = new SdkCallBack() {

		@Override
		public void queryback(String appid, String notifyurl,
				String callbackinfo, String sign) {
			Log.i("CYS", "queryback ----> " + appid + " = " + notifyurl + "="
					+ callbackinfo + " = " + sign);
		}

		/**
		 * 初始化回调函数
		 */
		@Override
		public void initback(String statusCode) {
			Log.i("CYS", "initback ----> " + statusCode);
			// Status arrives as a string and is compared with "0".equals, so null or any other
			// value counts as failure. isinit then stays false, and the next showLogin or pay
			// tries init again.
			if("0".equals(statusCode)) {
				
				// Nothing here clears isinit, so from now on showLogin goes straight to login and
				// pay goes straight to payment.
				isinit = true;
				// 初始化成功后，进行登录
				yqwsdk.login(Wan17SDKController.this.mainActivity, "myself", "YOUR_APP_KEY");
			} else {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				Log.i("CYS", "初始化失败");
			}

		}

		@Override
		public void loginback(String sessionid, String accountid, String status,
				String customstring) {
			Log.i("CYS", "loginback: { accountid:" 
					+ accountid + ", status" 
					+ status + ", customstring:" 
					+ customstring + "}");
			// Runs for every status, so the spinner ends whether login succeeded, was logged out
			// or failed.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}
			// Mapping: "0" gives Success, "2" gives Logout reported as a failed AsyncResult, and
			// anything else gives Faild. For example, status "2" sends GetFaild(result, ...) with
			// type Logout, plus message 1.
			if ("0".equals(status)) {
				handler.sendEmptyMessage(0);
				
				Wan17SdkLoginResult result = new Wan17SdkLoginResult(sessionid, accountid, status, customstring, SdkLoginResultType.Success);
				
				// 登陆成功
				AsyncResultExtensions.InvokeCallback(onLoginCallback, AsyncResult.GetSuccess(result));
				
			} else if ("2".equals(status)) {
				
				handler.sendEmptyMessage(1);
				
				Wan17SdkLoginResult result = new Wan17SdkLoginResult(sessionid, accountid, status, customstring, SdkLoginResultType.Logout);
				
				// 登陆注销
				AsyncResultExtensions.InvokeCallback(onLoginCallback, AsyncResult.GetFaild(result, "登录注销"));
				
			} else {
				Wan17SdkLoginResult result = new Wan17SdkLoginResult(sessionid, accountid, status, customstring, SdkLoginResultType.Faild);
				
				// 失败
				AsyncResultExtensions.InvokeCallback(onLoginCallback, AsyncResult.GetFaild(result, "登录失败"));
			}
		}

		/**
		 * 支付回调函数
		 */
		@Override
		public void payback(String statusmsg, String status, String sum,
				String chargetype, String customorderid, String customstring) {
			Log.i("CYS", "payback: {msg:" 
					+ statusmsg 
					+ ", status:" 
					+ status 
					+ ", sum:" 
					+ sum 
					+ ", chargetype:" 
					+ chargetype 
					+ ", customorgerid:" 
					+ customorderid 
					+ ", customstring:" 
					+ customstring +"}");
			
			//支付信息
			SdkPayInfo info = new SdkPayInfo(customorderid, "", sum, "", customstring);
			
			if ("0".equals(status)) {
				// The toast is posted through runOnUiThread, so it shows on the UI thread
				// whichever thread delivers payback.
				Wan17SDKController.this.mainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(Wan17SDKController.this.mainActivity, "支付成功", Toast.LENGTH_SHORT).show();
					}
				});
				
				//支付成功回调
				AsyncResultExtensions.InvokeCallback(onPayCallback, AsyncResult.GetSuccess(info));
				
			} else {
				
				//支付失败回调
				AsyncResultExtensions.InvokeCallback(onPayCallback, AsyncResult.GetFaild(info, "支付失败"));
			}
			
		}

	};

	/**
	 * 消息处理（当前不做任何处理）
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 0 is sent after a successful login. Message 1 is sent from the launch
			// callback and after a logout.
			switch (msg.what) {
			case 0:
				
				break;
			case 1:
				
				break;
			}
		}
	};

	@Override
	public void init() {
		
	}

	/**
	 * This and the lifecycle methods below each forward to the matching YqwSdk out* call with the
	 * main activity. They need onCreate to have created yqwsdk first.
	 */
	@Override
	public void onStart() {
		yqwsdk.outOnStart(this.mainActivity);
	}

	@Override
	public void onRestart() {
		yqwsdk.outRestart(this.mainActivity);
	}

	@Override
	public void onResume() {
		yqwsdk.outOnResume(this.mainActivity);
	}

	@Override
	public void onPause() {
		yqwsdk.outOnPause(this.mainActivity);
	}

	@Override
	public void onStop() {
		yqwsdk.outOnStop(this.mainActivity);
	}

	@Override
	public void onDestroy() {
		yqwsdk.outDestroy(this.mainActivity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		yqwsdk.outNewIntent(this.mainActivity, intent);
	}

	/**
	 * 显示登录；SDK尚未初始化时先进行初始化
	 */
	@Override
	public void showLogin(View view) throws RemoteException {
		// The dialog cannot be cancelled, so it stays on screen until loginback or a failed
		// initback dismisses it.
		if (dialog == null) {
			dialog = new ProgressDialog(this.mainActivity);
			dialog.setMessage("请求中...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
		}
		dialog.show();
		
		// When not initialised, only init is requested here; login follows automatically from a
		// successful initback.
		if(isinit) {
	
			this.mainActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					yqwsdk.login(Wan17SDKController.this.mainActivity, "zeus", "YOUR_APP_KEY");
				}
			});
		} else {
			
			yqwsdk.init("YOUR_APP_ID", "YOUR_CHANNEL_ID", "YOUR_APP_KEY", Wan17SDKConfig.GAMENAME);
		}

		
		
	}

	/**
	 * 支付；SDK尚未初始化时先进行初始化
	 */
	@Override
	public void pay(SdkPayInfo payInfo) throws RemoteException {
		// Without init, this payInfo is not kept anywhere; only init is started. pay must be
		// called again after initback has succeeded.
		if(isinit) {
			yqwsdk.pay(this.mainActivity, payInfo.getCustomOrderId(), payInfo.getCallbackUrl(), payInfo.getSum(), payInfo.getDesc(), "zeus", "YOUR_APP_KEY");
			Log.i("CYS", payInfo.getCustomOrderId());
		} else {
			
			yqwsdk.init("YOUR_APP_ID", "YOUR_CHANNEL_ID", "YOUR_APP_KEY", Wan17SDKConfig.GAMENAME);
			
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		yqwsdk.outActivityResult(this.mainActivity, requestCode, resultCode, data);
	}

	/**
	 * 判断快速点击，距上次有效点击超过3秒才算有效
	 */
	protected boolean isValidHits() {
		// lastClickTime starts at 0, so the first call returns true. Example: last click at 10000
		// ms and now 12500 gives 2500, so false and the time is unchanged; at 13001 the interval
		// is 3001, so true and the time is reset.
		long time = System.currentTimeMillis();
		long interval = time - lastClickTime;

		if (interval > 3000) {
			lastClickTime = System.currentTimeMillis();
			return true;
		}
		return false;
	}

	/**
	 * 监听返回键
	 */
	@Override
	public void onBackPressed() {
		Log.i("CYS", "onBackPressed");
		if (this.hasExitBox) {
			// 判断渠道有没有实现退出框，没有的话，使用自己的退出框代替。
			yqwsdk.outQuitCallBack(this.mainActivity, new ExitCallBack() {
				
				@Override
				public void callback(boolean ok) {
					if (ok) {
						AsyncResultExtensions.InvokeCallback(onExitCallback, AsyncResult.GetSuccess());
						Wan17SDKController.this.mainActivity.finish();
						// System.exit ends the process, so the exit callback and finish must come
						// before it.
						System.exit(0);
					} else {
						AsyncResultExtensions.InvokeCallback(onExitCallback, AsyncResult.GetFaild("取消退出"));
					}
				}
			});
		} else {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this.mainActivity);
			builder.setTitle("提示");
			builder.setMessage("您确定退出游戏吗？");
			builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					AsyncResultExtensions.InvokeCallback(onExitCallback, AsyncResult.GetSuccess());
					// The exit callback is invoked first, then the SDK gets outQuit before the
					// activity finishes and the process exits.
					yqwsdk.outQuit(Wan17SDKController.this.mainActivity);
					Wan17SDKController.this.mainActivity.finish();
					System.exit(0);
				}
			});
			builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					AsyncResultExtensions.InvokeCallback(onExitCallback, AsyncResult.GetFaild("取消退出"));
				}
			});
			// Back presses and outside touches cannot close the dialog, so the user must pick a
			// button, and each button reports to onExitCallback.
			builder.setCancelable(false);
			builder.create().show();
		}

	}

	@Override
	public void updateUserInfo(SdkUserInfo data) {
		// The serialized user data replaces the sample JSON held in userinfo and is also sent to
		// the SDK through outInGame.
		this.userinfo = data.toJson();
		yqwsdk.outInGame(data.toJson());
	}

	/**
	 * These setters take effect only for events that arrive after they are called; each one
	 * replaces the earlier listener.
	 */
	@Override
	public void setInitCallback(IAsyncCallback<Object> callback) {
		onInitCallback = callback;
	}

	@Override
	public void setLoginCallback(IAsyncCallback<ISdkLoginResult> callback) {
		onLoginCallback = callback;
	}

	@Override
	public void setPayCallback(IAsyncCallback<SdkPayInfo> callback) {
		onPayCallback = callback;
	}

	@Override
	public void setExitCallback(IAsyncCallback<Object> callback) {
		onExitCallback = callback;
	}
}
