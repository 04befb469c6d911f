/*
 * Wraps the Xiaomi game SDK and an ad SDK behind one shared object that the game calls from its
 * lifecycle hooks. init reads the app id and key from manifest meta-data and initializes the
 * Xiaomi platform. onCreate then stores the activity, starts ad setup and posts a login message.
 * Login, real-name verification and retry prompts all run through one Handler: a successful login
 * posts REAL_NAME, failures set mContent and mAction and post TIP, and the tip dialog either
 * reposts the stored step or ends the process. The ad methods run on the activity's UI thread and
 * do nothing until onCreate has set mActivity.
 */
package com.vellalia.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.vellalia.base.MobAd;
import com.vellalia.base.callback.InterAdCallback;
import com.vellalia.base.callback.MixedAdCallback;
import com.vellalia.base.callback.MobAdInitCallback;
import com.vellalia.base.mi.MiMobAd;
import com.vellalia.base.mi.MiVMobAd;
import com.vellalia.base.utils.SPUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class QdSdk {
	/**
	 * Created on the first getInstance call; every later call returns the same object, which holds
	 * all of this class's state.
	 */
	private static QdSdk instance;

	/**
	 * Set by onCreate; the login, dialog and ad paths all read it, and the show methods return
	 * early while it is null.
	 */
	private Activity mActivity;
	private MobAd mMobAd;
	/**
	 * The game's reward callback that mixedAdCallback forwards to; each showRewardVideoAd or
	 * setRewardVideoCallback call replaces it.
	 */
	private MixedAdCallback mMixedAdCallback;

	/**
	 * Sent to the ad SDK's init as the channel argument.
	 */
	public String qd = "mi";
	private String mSDK;
	private String ver;

	private String TAG = "system.out";
	
	private Application mApp;

//-------------login start-----------------
	private final int LOGIN = 0;
	/**
	 * Message codes for mHandler; mAction also holds LOGIN or REAL_NAME to tell the tip dialog
	 * which step to retry.
	 */
	private final int REAL_NAME = 1;
	private final int TIP = 2;

	/**
	 * Set just before a TIP message is posted; handleMessage passes both values to showTipDialog.
	 */
	private String mContent = "";
	private int mAction;
	
//-------------login end-----------------
	public static QdSdk getInstance() {
		if (instance == null) {
			synchronized (QdSdk.class) {
				instance = new QdSdk();
			}
		}
		return instance;
	}

	/**
	 * A missing package is only printed, and in that case initSDK is never called.
	 */
	public void init(Application app) {
		this.mApp = app;

		try {
			ApplicationInfo appInfo = mApp.getPackageManager()
					.getApplicationInfo(mApp.getPackageName(),
							PackageManager.GET_META_DATA);
			String mi_AppId = appInfo.metaData.getString("MI_AppId");

			// 去掉元数据值的前缀
			if (mi_AppId.length() >= 6) {
				// Drops the first six characters, so a 10-character value keeps its last 4 and a
				// 6-character value becomes empty; shorter values pass through unchanged.
				mi_AppId = mi_AppId.substring(6, mi_AppId.length());
			}
			System.out.println("MI_AppId..............." + mi_AppId);

			String mi_AppKey = appInfo.metaData.getString("MI_AppKey");

			if (mi_AppKey.length() >= 7) {
				// Same as for the id, but with a seven-character prefix.
				mi_AppKey = mi_AppKey.substring(7, mi_AppKey.length());
			}
			System.out.println("MI_AppKey...............");

			initSDK(mi_AppId, mi_AppKey);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	private void initSDK(String MI_AppId, String MI_AppKey) {
		MiAppInfo miAppInfo = new MiAppInfo();
		miAppInfo.setAppId(MI_AppId);// 應用ID
		miAppInfo.setAppKey(MI_AppKey);// 應用Key
		// The init listener only logs the result code; the login started by onCreate does not wait
		// for it.
		MiCommplatform.Init(mApp, miAppInfo, new OnInitProcessListener() {

					@Override
					public void finishInitProcess(List<String> list, int code) {
							Log.i(TAG, "----------Mi finishInitProcess ............" + code);
					}

					@Override
					public void onMiSplashEnd() {

					}
				});
	}


	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOGIN:
				login();
				break;
			case REAL_NAME:
				// Skips verification once an earlier success has stored isRealName in preferences.
				if (!SPUtil.getBooleanSP(mActivity, "isRealName"))realName();
				break;
			case TIP:
				showTipDialog(mContent,mAction);
				break;
			}
		}
	};

	/**
	 * The activity is stored first because both initAd and the posted login read mActivity.
	 */
	public void onCreate(Activity activity) {

		mActivity = activity;

		initAd();

		mHandler.sendEmptyMessage(LOGIN);
	}

	/**
	 * Passes the user's agreement on to the Xiaomi SDK; nothing in this class calls it.
	 */
	public void userAgreed(Activity activity) {
		MiCommplatform.getInstance().onUserAgreed(activity);
	}
	
	private void login() {
		MiCommplatform.getInstance().miLogin(mActivity,
				new OnLoginProcessListener() {
					public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
						Log.i(TAG, "---------->>>>>>>>>>>>Mi finishLoginProcess code.............."
										+ code);
						// Codes -102 and -12 have no break, so they log and fall through into
						// default, which shows the retry tip as any other unknown code does. Code
						// -18006 ends the flow without a prompt.
						switch (code) {
						case 0:// 登录成功
							Log.v(TAG,"------->>>>>>>>miLogin 登录成功........... ");
							accountInfo.getUid();
							accountInfo.getSessionId();

							// On success the flow moves on to real-name verification.
							mHandler.sendEmptyMessage(REAL_NAME);
							break;
						case -102:// 登录失败
							Log.v(TAG,"------->>>>>>>>miLogin 登录失败........... ");
						case -12:// 取消登录
							Log.v(TAG,"------->>>>>>>>miLogin 取消登录........... ");
						default:
							Log.v(TAG,"------->>>>>>>>miLogin 登录失败........... ");
							mContent = "登录后才能正常进入游戏,是否继续?";
							mAction = LOGIN;
							mHandler.sendEmptyMessage(TIP);
							break;
						case -18006:// 操作正在进行中
							break;
						}
					}
				});
	}
	
	/**
	 * closeProgress and onFailure queue the same retry tip. onSuccess stores the result, so later
	 * REAL_NAME messages skip this call.
	 */
	public void realName() {
		MiCommplatform.getInstance().realNameVerify(mActivity,
				new OnRealNameVerifyProcessListener() {
					@Override
					public void onSuccess() {
						// 实名认证结果成功
						Log.v(TAG,"------->>>>>>>>realNameVerify onSuccess........... ");
						SPUtil.setBooleanSP(mActivity, "isRealName", true);
					}

					@Override
					public void closeProgress() {
						// 收起sdk弹出的Dialog, 实名认证结果失败
						Log.v(TAG,"------->>>>>>>>realNameVerify closeProgress........... ");
						mContent = "实名认证后才能正常进入游戏,是否继续?";
						mAction = REAL_NAME;
						mHandler.sendEmptyMessage(TIP);
					}

					@Override
					public void onFailure() {
						// 实名认证结果失败
						Log.v(TAG,"------->>>>>>>>realNameVerify onFailure........... ");
						mContent = "实名认证后才能正常进入游戏,是否继续?";
						mAction = REAL_NAME;
						mHandler.sendEmptyMessage(TIP);
					}
				});
	}
	
	/**
	 * The dialog cannot be cancelled, so the user must choose. Confirm reposts the step named by
	 * action, and any value other than LOGIN counts as REAL_NAME. Cancel ends the process through
	 * System.exit.
	 */
	private void showTipDialog(String content,final int action) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle("提示");
		builder.setMessage(content);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setCancelable(false);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if(action == LOGIN){
							mHandler.sendEmptyMessage(LOGIN);
						}else{
							mHandler.sendEmptyMessage(REAL_NAME);
						}
						
						
					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						System.exit(0);
					}
				}).show();
	}
	
	/**
	 * 退出游戏，调用小米SDK退出游戏
	 */
	public void onExit() {
		Log.i(TAG, "------->>>>>>>>onExit........... ");
		// Back does nothing here until onCreate has set mActivity.
		if (mActivity == null) return;
		// The exit dialog is requested on the UI thread. Only exit code 10001 finishes the
		// activity and kills the process; any other code leaves the game running.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				MiCommplatform.getInstance().miAppExit(mActivity,new OnExitListner() {

					@Override
					public void onExit(int code) {
								Log.i(TAG, "------->>>>>>>>miAppExit code........... " + code);
								if (code == 10001) {
									mActivity.finish();
									Process.killProcess(Process.myPid());
								}
					}
				});
			}
		});
	}
	

	public void onStart() {

	}

	public void onStop() {

	}

	/**
	 * 恢复广告展示，调用SDK onResume
	 */
	public void onResume() {
		// Uses the MobAd singleton directly rather than the mMobAd field.
		MobAd.getInstance().onResume();
	}

	/**
	 * 暂停广告展示，调用SDK onPause
	 */
	public void onPause() {
		MobAd.getInstance().onPause();
	}

	
	/**
	 * 展示插屏广告，调用SDK showInterstitialAd展示插屏广告
	 */
	public void showInterAd() {
		// mMobAd is set in initAd, which onCreate runs before any ad call can pass this check.
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					// The choice between full-screen video and interstitial is made on each call.
					// Both kinds report to the same mInterAdCallback.
					if (MobAd.getInstance().isShowFullScreenVideo(mActivity)) {
						// 判断是否展示全频视频
						mMobAd.showFullScreenVideoAd("FULLSCREENVIDEO_AD_1",
								mInterAdCallback);
					} else {
						mMobAd.showInterstitialAd("INTER_AD_1", mInterAdCallback);
					}
				}
			});

		}
	}

	/**
	 * 展示全屏视屏广告，调用SDK showFullScreenVideoAd
	 */
	public void showFullVideo() {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mMobAd.showFullScreenVideoAd("FULLSCREENVIDEO_AD_1", mInterAdCallback);
				}
			});

		}
	}

	/**
	 * 展示激励视屏，调用SDK showVideoAd
	 * 
	 * @param callback
	 *            激励视频回调
	 */
	public void showRewardVideoAd(final MixedAdCallback callback) {
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The game's callback is stored on the UI thread just before the ad is shown.
					// The ad SDK receives the mixedAdCallback wrapper, which forwards to whatever
					// mMixedAdCallback holds when the video ends.
					mMixedAdCallback = callback;
					mMobAd.showVideoAd("VIDEO_AD_1", mixedAdCallback);
				}
			});

		}
	}

	/**
	 * Replaces the forward target; the next showRewardVideoAd call overwrites it again.
	 */
	public void setRewardVideoCallback(MixedAdCallback callback) {
		mMixedAdCallback = callback;
	}

	/**
	 * 初始化广告SDK，调用SDK init，添加 MobAdSdk
	 */
	private void initAd() {
		try {
			// The app's versionName goes with the channel to the ad SDK's init. Any exception is
			// only printed, and ad setup stops at that point.
			ver = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA).versionName;
			mMobAd = MobAd.getInstance();
			mMobAd.init(mActivity, "http://203.0.113.8:8081/Admin/Api", qd, ver, new MobAdInitCallback() {
				@Override
				public void initSuccess(String sdk) {
					mSDK = sdk;
					Log.v(TAG,"--------->>>>>>>>>>>initSuccess mSDK........." + mSDK);
					MiMobAd mimobAd = MiMobAd.getInstance();
					mimobAd.setDebug(false);
					mimobAd.setDebugLog(false);
					
					MiVMobAd miVmobAd = MiVMobAd.getInstance();

					mMobAd.setMobAdSdk(mimobAd, miVmobAd);
				}

				@Override
				public void initFail() {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	private static void videoFinished() {
		
	}

	private static void videoFailed() {
		
	}

	/**
	 * Adapter given to the ad SDK for reward videos. Only errors and completions reach the game,
	 * and the error message is replaced with an empty string.
	 */
	private MixedAdCallback mixedAdCallback = new MixedAdCallback() {
		
		@Override
		public void videoStart() {
			
		}
		
		@Override
		public void videoLoad() {
			
		}
		
		@Override
		public void videoError(String msg) {
			if (mMixedAdCallback != null)
				mMixedAdCallback.videoError("");
			videoFailed();
		}
		
		@Override
		public void videoComplete() {
			if (mMixedAdCallback != null)
				mMixedAdCallback.videoComplete();
			videoFinished();
		}
		
		@Override
		public void videoClick() {
			
		}
		
	};

	/**
	 * Shared by interstitial and full-screen video ads; it ignores every event.
	 */
	private InterAdCallback mInterAdCallback = new InterAdCallback() {

		@Override
		public void onShow() {

		}

		@Override
		public void onClick() {

		}

		@Override
		public void onClose() {
		}

		@Override
		public void onSkip() {

		}

		@Override
		public void onFail() {

		}
	};

	/**
	 * 检测激励视频状态
	 */
	public boolean isRewardVideoLoad(String id) {
		// Reports loaded for any id without asking the ad SDK.
		return true;

	}

	/**
	 * 激励视频
	 */
	public void loadRewardVideo(String id) {
	}

	public void sendEvent(String... params) {

	}

	public void onDestory() {
	}
}
