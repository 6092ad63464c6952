/*
 * Static helpers for the device's cellular link, built on Android telephony, settings, traffic
 * counters and shell commands. Most telephony methods fetch the TelephonyManager through
 * getTelephonyManager on each call. When it or a permission is missing they fall back to null,
 * false, 0 or -1, so callers must read those values as "unknown" rather than as real readings. The
 * slot-based data toggles first turn a SIM slot into a subscription ID through
 * SubscriptionManager. They then reach hidden TelephonyManager methods by reflection. No state is
 * shared between calls.
 */
package com.nordetra.filecloud.common.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

public class CellularUtils {
	private static final String TAG = "CellularUtils";


	/**
	 * Looked up fresh on every call rather than cached, so each helper works with whatever Context
	 * it is given; a null result is the case every caller checks for.
	 */
	private static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}


	public static boolean isSimCard(Context context) {
		TelephonyManager telephonyManager = getTelephonyManager(context);
		if (telephonyManager == null) {
			LogUtils.e(TAG, "SIM卡检测类为空");
			return false;
		}
		// Only SIM_STATE_READY counts, so an absent, PIN or PUK locked, or not yet loaded SIM all
		// give false.
		return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	public static String getIMEI(Context context) {
		TelephonyManager telephonyManager = getTelephonyManager(context);
		if (telephonyManager == null) {
			return null;
		}
		return telephonyManager.getDeviceId();
	}

	public static String getOperatorType(Context context) {
		TelephonyManager telephonyManager = getTelephonyManager(context);

		// PHONE_TYPE_NONE means the device has no telephony radio, so null is returned instead of
		// a name; otherwise the result matches getNetworkOperatorName.
		if (telephonyManager == null || telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
			return null;
		}
		return telephonyManager.getNetworkOperatorName();
	}

	public static boolean isNetworkRoaming(Context context) {
		TelephonyManager telephonyManager = getTelephonyManager(context);
		return telephonyManager != null && telephonyManager.isNetworkRoaming();
	}

	public static String getSimSerialNumber(Context context) {
		TelephonyManager telephonyManager = getTelephonyManager(context);
		// isSimCard also returns false when the manager is null, so the manager is only
		// dereferenced when it exists and the SIM is ready.
		if (isSimCard(context)) {
			return telephonyManager.getSimSerialNumber();
		} else {
			return null;
		}
	}

	private static String getIndexSimSerialNumber(Context context, int startIndex, int endIndex) {
		String simSerialNumbers = getSimSerialNumber(context);
		if (simSerialNumbers != null) {
			// Both bounds are character positions in the serial; with (0, 7) the first seven
			// characters are taken.
			return simSerialNumbers.substring(startIndex, endIndex);
		} else {
			return null;
		}
	}

	public static boolean isUseAttSim(Context context) {

		String number = getIndexSimSerialNumber(context, 0, 7);

		if (number == null) {
			return false;
		} else {
			// Compares the leading seven serial characters with a fixed prefix; a missing SIM or a
			// null serial gives false rather than an error.
			return Objects.equals(number, "8901170");
		}
	}

	public static boolean isUseVerizonSim(Context context) {
		// Same prefix test as isUseAttSim, but on nine characters and with a different fixed
		// value.
		String number = getIndexSimSerialNumber(context, 0, 9);
		if (number == null) {
			return false;
		} else {
			return Objects.equals(number, "891480000");
		}
	}


	/**
	 * 开启飞行模式
	 *
	 * @param context 启动的上下文
	 */
	public static void enableFlightMode(Context context) {
		// The global setting is written first so that isAirplaneModeOn reads the new value; the
		// broadcast with its "state" extra then tells receivers about the change.
		Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
		Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		intent.putExtra("state", true);
		context.sendBroadcast(intent);
		LogUtils.d(TAG, "开启飞行模式");
	}

	/**
	 * 关闭飞行模式
	 *
	 * @param context 启动的上下文
	 */
	public static void disableFlightMode(Context context) {
		// Mirror of enableFlightMode, using 0 and a false "state" extra, in the same order:
		// setting first, then broadcast.
		Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
		Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		intent.putExtra("state", false);
		context.sendBroadcast(intent);
		LogUtils.d(TAG, "关闭飞行模式");
	}

	/**
	 * 判断飞行模式是否开启
	 */
	public static boolean isAirplaneModeOn(Context context) {
		// A missing setting defaults to 0, so an unknown state reads as off; any non-zero value
		// counts as on.
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	/**
	 * 打印当前活跃SIM卡的订阅信息
	 */
	public static void scanAvailableOperators(Context context) {
		SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
		// Null when no subscription is active; the loop is then skipped and nothing is logged.
		List<SubscriptionInfo> activeSubscriptions = subscriptionManager.getActiveSubscriptionInfoList();

		if (activeSubscriptions != null) {
			for (SubscriptionInfo subscriptionInfo : activeSubscriptions) {
				int subscriptionId = subscriptionInfo.getSubscriptionId();
				String operatorName = subscriptionInfo.getDisplayName().toString();
				String iccId = subscriptionInfo.getIccId();

				LogUtils.d(TAG, "Subscription ID: " + subscriptionId);
				LogUtils.d(TAG, "Operator Name: " + operatorName);
				LogUtils.d(TAG, "ICC ID: " + iccId);
			}
		}
	}

	/**
	 * 通过ndc清除wlan0的DNS缓存
	 */
	public static void clearDNSCache(){
		// The command is passed as an argument array, one word per element; the outcome only
		// reaches the listener, which logs it, so callers get nothing back.
		ShellUtils.execCommand(new String[]{"ndc","resolver","clearnetdns","wlan0"},
				new ShellUtils.CommandResultListener() {
					@Override
					public void onSuccess(String result) {
						LogUtils.d(TAG,"清除DNS缓存:%s",result);
					}

					@Override
					public void onFailure(String result) {

						LogUtils.d(TAG,"清除DNS缓存Fail :%s",result);
					}
				});
	}

	public static void ifconfig(){

		ShellUtils.execCommand(new String[]{"ifconfig"},
				new ShellUtils.CommandResultListener() {
					@Override
					public void onSuccess(String result) {
						LogUtils.d(TAG,"ifconfig success:%s",result);
					}

					@Override
					public void onFailure(String result) {
						LogUtils.d(TAG,"ifconfig fail:%s",result);
					}
				});

	}

	public static void configNetwork(boolean state){
		// true brings the rmnet_data0 interface up and false takes it down; the outcome is only
		// logged by the listener.
		ShellUtils.execCommand(new String[]{"ifconfig", "rmnet_data0",state?"up":"down"},
				new ShellUtils.CommandResultListener() {
					@Override
					public void onSuccess(String result) {
						LogUtils.d(TAG,"关闭移动网卡:%s",result);
					}

					@Override
					public void onFailure(String result) {
						LogUtils.d(TAG,"关闭移动网卡 :%s",result);
					}
				});
	}





	/**
	 * 获取网络运营商的名字
	 */
	public static String getNetworkOperatorName(Context context) {
		TelephonyManager telephonyManager = getTelephonyManager(context);
		// Null only when no TelephonyManager exists; otherwise whatever name the manager reports,
		// an empty one included, is passed through.
		return telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
	}


	/**
	 * 获取当前手机的类型
	 * @param context 上下文
	 * @return phoneType
	 */
	public static int getPhoneType(Context context) {
		TelephonyManager telephonyManager = getTelephonyManager(context);
		// -1 marks a missing manager and stays distinct from the TelephonyManager.PHONE_TYPE_*
		// constants, which are all 0 or greater.
		return telephonyManager != null ? telephonyManager.getPhoneType() : -1;
	}


	/**
	 * 启用或禁用指定SIM卡的数据连接
	 *
	 * @param slotIndex 指定SIM卡的插槽索引（0表示第一个SIM卡，1表示第二个SIM卡）
	 * @param enable    是否启用数据连接（true表示启用，false表示禁用）
	 */
	public static void setMobileData(int slotIndex, boolean enable, Context context) {
		try {
			// Without READ_PHONE_STATE the subscription lookup below cannot be made, so the method
			// returns early and leaves only a debug log.
			if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				LogUtils.d(TAG, "setMobileData: 没有权限");
				return;
			}
			// Turns the physical slot into the subscription ID that the hidden API expects; null
			// means the slot holds no active SIM.
			SubscriptionInfo subscriptionInfo = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
			if (subscriptionInfo == null) {
				LogUtils.d(TAG, "setMobileData: no sim card");
				return;
			}
			int subId = subscriptionInfo.getSubscriptionId();
			TelephonyManager telephonyManager = getTelephonyManager(context);
			// setDataEnabled(int, boolean) is looked up by reflection on the runtime class; if it
			// is absent or the call is refused, the exception lands in the catch below and the
			// caller is never told.
			Method setDataEnabled = telephonyManager.getClass().getDeclaredMethod("setDataEnabled", int.class, boolean.class);
			setDataEnabled.invoke(telephonyManager, subId, enable);

			LogUtils.i(TAG, "setMobileData: slotIdx -> %d enable -> %s success.", slotIndex, enable);
		} catch (Exception e) {
			LogUtils.e(TAG, e, "setMobileData");
		}
	}


	/**
	 * 获取指定SIM卡的数据连接状态
	 *
	 * @param slotIndex 指定SIM卡的插槽索引（0表示第一个SIM卡，1表示第二个SIM卡）
	 * @return 数据连接状态（true表示已启用，false表示已禁用）
	 */
	public static boolean getMobileDataEnable(int slotIndex, Context context) {
		// Starts at false, so every early exit and every caught exception reports disabled; false
		// therefore also means "could not tell".
		boolean enabled = false;
		try {
			if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
			SubscriptionInfo subscriptionInfo = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
			if (subscriptionInfo == null) {
				LogUtils.d(TAG, "getMobileData: no sim card");
				return false;
			}
			int subId = subscriptionInfo.getSubscriptionId();
			TelephonyManager telephonyManager = getTelephonyManager(context);
			// Reflective counterpart of the lookup in setMobileData; the boxed result is unboxed,
			// so a null return also ends in the catch and gives false.
			Method getDataEnabled = telephonyManager.getClass().getDeclaredMethod("getDataEnabled", int.class);
			getDataEnabled.setAccessible(true);
			enabled = (boolean) getDataEnabled.invoke(telephonyManager, subId);
		} catch (Exception e) {
			LogUtils.e(TAG, "getMobileData: %s ", e);
		}
		return enabled;
	}


	/**
	 * 获取当前手机连接的基站编号
	 *
	 * @param context 上下文
	 * @return 基站id
	 */
	public static int getCellId(Context context) {
		TelephonyManager phoneManager = getTelephonyManager(context);
		// The permission check comes before getCellLocation, which needs coarse location; 0 then
		// stands for "no permission" as well as "no GSM cell".
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return 0;
		}
		// No service gives no location, and a CDMA network gives a CdmaCellLocation: both have no id.
		CellLocation location = phoneManager.getCellLocation();
		return location instanceof GsmCellLocation ? ((GsmCellLocation) location).getCid() : 0;
	}

	/**
	 * 获取基站的位置区域码
	 *
	 * @param context 上下文
	 * @return 基站位置区域码
	 */
	public static int getLac(Context context) {
		// Same checks and fallbacks as getCellId, but reads the location area code instead of the
		// cell id.
		TelephonyManager phoneManager = getTelephonyManager(context);
		if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return 0;
		}
		CellLocation location = phoneManager.getCellLocation();
		return location instanceof GsmCellLocation ? ((GsmCellLocation) location).getLac() : 0;
	}


	/**
	 * 通过反射调用SystemProperties设置属性
	 */
	public static void setProperty() {
		try {
			// SystemProperties is a hidden platform class reached by name; any failure, whether of
			// the class, the method or the write, is printed and otherwise ignored.
			Class<?> properties = Class.forName("android.os.SystemProperties");
			Method method = properties.getDeclaredMethod("set", String.class, String.class);
			// set is static, so reflection ignores the object passed to invoke, and passing the
			// Class there has no effect.
			method.invoke(properties, "persist.certification.mode", "false");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static double getFlowData(){
		// Sums the bytes received and sent over mobile interfaces and divides by 1024.0 to get
		// KiB, e.g. 1536 + 512 bytes gives 2.0; where the counters are unsupported each call
		// returns -1 and the result comes out slightly negative.
		return (TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes()) / 1024.0;
	}



	/**
	 * Maps a dBm reading onto 0–31 in 2 dB steps, where bucket i covers [-112 + 2i, -110 + 2i).
	 * For -85 that gives i = 13, since -86 ≤ -85 < -84; -112 gives 0 and -50 gives 31. Values
	 * outside -112..-50 also return 0, so 0 does not tell a very weak signal from an out-of-range
	 * one.
	 */
	public static int dbmToRssi(int dBm) {
		//信号强度值范围为0~31
		if (dBm >= -112 && dBm <= -50) {
			for (int i = 0; i < 32; i++) {
				if (dBm >= -112 + i * 2 && dBm < -110 + i * 2) {
					return i;
				}
			}
		}
		return 0;
	}


	/**
	 * Levels 0–4, each with an English label; getLevel matches on code, and getText returns the
	 * label.
	 */
	public enum CellularSignalStrength {
		SIGNAL_STRENGTH_NONE_OR_UNKNOWN(0, "Unknown", "信号强度无或未知"),
		SIGNAL_STRENGTH_POOR(1, "Poor", "信号强度差"),
		SIGNAL_STRENGTH_MODERATE(2, "Moderate", "信号强度适中"),
		SIGNAL_STRENGTH_GOOD(3, "Good", "信号强度好"),
		SIGNAL_STRENGTH_GREAT(4, "Great", "信号强度大");

		final int code;
		final String displayText;

		CellularSignalStrength(int code, @NonNull String displayStrContent, @NonNull String string) {
			this.code = code;
			this.displayText = displayStrContent;
		}

		@NonNull
		public String getText() {
			return displayText;
		}

		/**
		 * Linear search over all constants; any code outside 0–4 returns null, so callers must
		 * check for null before calling getText.
		 */
		public static CellularSignalStrength getLevel(int level) {
			for (CellularSignalStrength strength : CellularSignalStrength.values()) {
				if (strength.code == level) {
					return strength;
				}
			}
			return null;
		}
	}
}
