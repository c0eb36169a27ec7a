/*
 * Sets up process-wide services when the application starts. It keeps itself and its application
 * context in static fields, then initializes xUtils, the crash handler, the utilcode helpers, the
 * preferences store behind PrefsSys, JPush and the Fragmentation library. PrefsSys gets its store
 * here, before any activity is created.
 */
package com.raltaro.dfcv.base;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.tools.common.Constant;
import com.raltaro.dfcv.utils.CrashHandler;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

import org.xutils.x;

public class BaseApplication extends Application {
	private static BaseApplication mApp;
	private static Context mAppContext;
	private SQLiteDatabase db;
	@Override
	public void onCreate() {
		super.onCreate();
		mApp = this;
		mAppContext = getApplicationContext();
		x.Ext.init(this);
		CrashHandler.getInstance().init(this);
		// 初始化Utils工具类
		Utils.init(this);
		// 初始化sharedperferences
        PrefsSys.init(mAppContext, Constant.PREFSSYS_NAME);
		// 初始化Jpush
		initJPush();
		Fragmentation.builder()
	            .stackViewMode(Fragmentation.BUBBLE)
	            .debug(false)
	            .handleException(new ExceptionHandler() {
	                @Override
	                public void onException(Exception e) {

	                }
	            })
	            .install();
	}

	/**
	 * Returns the instance saved in onCreate, or null if onCreate has not run yet.
	 */
	public static BaseApplication getInstances() {
		return mApp;
	}

	/**
	 * 初始化Jpush
	 */
	private void initJPush() {
		// 调试模式
		JPushInterface.setDebugMode(true);
		// 初始化
		JPushInterface.init(this);
	}
	
}
