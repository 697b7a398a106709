package com.sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.ck.lib.tool.CKLogMgr;
import com.privotro.activity.PrivoTroActivity;
import com.sdk.AsyncResult;
import com.sdk.IAsyncCallback;
import com.sdk.ISdkController;
import com.sdk.SdkPayInfo;

/**
 * <p>
 * Title: SDKPayMgr
 * </p>
 */
public class SDKPayMgr
{

	/**
	 * Created eagerly when the class loads; getInstance returns this same object on every call.
	 */
	private static SDKPayMgr _m_instance = new SDKPayMgr();

	/**
	 * 返回充值类对象
	 *
	 * @return
	 */
	public static SDKPayMgr getInstance()
	{
		if (_m_instance == null)
		{
			_m_instance = new SDKPayMgr();
		}
		return _m_instance;
	}

	/**
	 * 获取SDK展示商品的价格，需要SDK首先开启此功能
	 *
	 * @param goosId
	 *            商品id
	 * @param _callBack
	 *            回调函数
	 */
	public void getSDKShowPrice(String goosId, _ISDKPayShowPriceCallBack _callBack)
	{
		CKLogMgr.getInstance().log("调用获取SDK显示价格接口 _sdkGoodsId：", goosId);
		// isHaveSDKShowPrice() is checked first, so goosId is only dereferenced when show price is
		// supported. With it returning false, every call logs the failure and reports onFail.
		if (isHaveSDKShowPrice() && !goosId.isEmpty() && null != _callBack)
		{
			return;
		} else
		{
			CKLogMgr.getInstance().log("调用获取SDK显示价格接口 失败 !isHaveSDKShowPrice () || _sdkGoodsId.isEmpty () || null == _callBack");
			if (null != _callBack)
			{
				_callBack.onFail();
			}
			return;
		}
	}

    /**
     * 检查充值
     *
     * @param activity
     *            the activity 和Android系统相关的Activity
     * @param gameData
     *            the game data Activity and game data
     */
	public void checkPay(final Activity activity, final SDKPayGameData gameData)
	{
		CKLogMgr.getInstance().log("调用检查库存接口");
	}

	/**
	 * SDK支付是否打开，用来控制游戏是否显示充值界面，不交SDK支付的返回true
	 *
	 * @return true：打开false：关闭
	 */
	public boolean isOpenPay()
	{
		// 不交SDK支付时返回true
		return true;
	}


	/**
	 * 游戏充值接口 Recharge interface.
	 *
	 * @param activity
	 *            the activity 和Android系统相关的Activity
	 * @param gameData
	 *            the game data 和游戏充值相关的数据
	 * @param _callBack
	 *            the call back 充值的回调类
	 */
	public void pay(final Activity activity, final SDKPayGameData gameData, final _ISDKPayCallBack _callBack)
	{
		CKLogMgr.getInstance().log("调用充值接口");
		// A null callback ends the call before anything reaches the SDK, since there would be no
		// way to report the result.
		if (null == _callBack)
		{
			CKLogMgr.getInstance().log("调用支付接口失败 null == _callBack");
			return;
		}
		if (null != activity && null != gameData)
		{
			SdkPayInfo payInfo = new SdkPayInfo();
			payInfo.setCustomOrderId(gameData.getGameOrderId());
			payInfo.setCallbackUrl("http://www.game-server.example/sdk/notify");
			// The SDK is charged the RMB total from gameData as a raw string. The custom order id
			// set above is what the result callback hands back to onSuc or onFail.
			payInfo.setSum(gameData.getRMBMoneyNum());
			payInfo.setDesc(gameData.getGameProductName());
			ISdkController sdkController = PrivoTroActivity.getInstance().getSdkController();
			// SDK支付结果回调，以订单号通知游戏
			sdkController.setPayCallback(new IAsyncCallback<SdkPayInfo>()
			{
				@Override
				public void invoke(AsyncResult<SdkPayInfo> result)
				{
					SdkPayInfo resultInfo = result.getData();
					if (result.isSuccess())
					{
						_callBack.onSuc(resultInfo.getCustomOrderId());
					} else
					{
						_callBack.onFail(resultInfo.getCustomOrderId());
					}
				}
			});
			// The callback is registered before pay() so the result of this request has a handler.
			try
			{
				sdkController.pay(payInfo);
			} catch (RemoteException e)
			{
				e.printStackTrace();
				_callBack.onFail(gameData.getGameOrderId());
			}
			return;
		}
		CKLogMgr.getInstance().log("调用支付接口失败 null == _activity || _gameData == null");
		// With no activity or game data there is no order id, so failure is reported with an empty
		// string.
		_callBack.onFail("");
	}

	/**
	 * 初始化
	 *
	 * @param activity
	 *            the activity 和Android系统相关的Activity
	 * @param savedInstanceState
	 *            the on create Activity的onCreate函数中传进来的参数
	 */
	public void onCreate( final Activity activity, Bundle savedInstanceState)
	{
		CKLogMgr.getInstance().log("调用SDKPayMgr ", "onCreate");
	}

	public void onStart()
	{
		CKLogMgr.getInstance().log("调用SDKPayMgr ", "onStart");
	}

	public void onRestart()
	{
		CKLogMgr.getInstance().log("调用SDKPayMgr ", "onRestart");
	}

	public void onResume()
	{
		CKLogMgr.getInstance().log("调用SDKPayMgr ", "onResume");
	}

	public void onPause()
	{
		CKLogMgr.getInstance().log("调用SDKPayMgr ", "onPause");
	}

	public void onStop()
	{
		CKLogMgr.getInstance().log("调用SDKPayMgr ", "onStop");
	}

	public void onNewIntent(Intent intent)
	{
		CKLogMgr.getInstance().log("调用SDKPayMgr ", "onNewIntent");
	}

	public void onDestroy()
	{
		CKLogMgr.getInstance().log("调用SDKPayMgr ", "onDestroy");
	}

	public void onActivityResult(int requestCode,int resultCode,Intent intent)
	{
		CKLogMgr.getInstance().log("调用SDKPayMgr ", "onActivityResult");
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		CKLogMgr.getInstance().log("调用SDKPayMgr ", "onRequestPermissionsResult");
	}


	public void init( final Activity activity , final _ISDKPayInitCallBack initCallBack)
	{
		if (initCallBack != null){
			// Success is reported at once on the calling thread, and a null callback is ignored.
			initCallBack.onSuc();
		}
	}
	
	/**
	 * 是否有充值框
	 * 
	 * @return true：有充值框
	 */
	public boolean isUsePlatformPayWnd(){
		return false;
	}

	/**
	 * SDK是否提供商品展示价格
	 *
	 * @return true：提供
	 */
	public boolean isHaveSDKShowPrice()
	{
		return false;
	}

    /**
     * 是否需要从服务器获取预订单号
     * @return
     */
    public boolean IsGetGameOrderId()
    {
        return true;
    }
    /***
     * 获取预订单后，是否需要从SDK获取充值地址
     * @return
     */
    public boolean IsGetSDKRechargeUrl()
    {
        return false;
    }
}
