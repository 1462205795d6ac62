/*
 * A bound Android service that media clients bind to in the same process, and that can put itself
 * in the foreground. Below API 18, onCreate looks up the foreground methods by reflection and
 * enters the foreground at once with a blank notification. If either lookup fails, it falls back
 * to setForeground. Callers otherwise use startServiceForeground and stopServiceForeground, which
 * share the isStartForeground flag so a stop acts only after a matching start; onDestroy clears
 * that state.
 */
package com.ralbevan.mobile.mediasdk;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.common.util.log.SdkLog;

public class YYMediaService extends Service
{
	/**
	 * Returned from onBind; getService hands same-process clients this service instance directly.
	 */
	public class LocalBinder extends Binder
	{
		public YYMediaService getService()
		{
			return YYMediaService.this;
		}
	}

	public static final String TAG = "polly-media";

	public final IBinder mBinder = new LocalBinder();

	public Method mSetForeground;
	public Method mStartForeground;
	public Method mStopForeground;
	public static final Class<?>[] mSetForegroundSignature = new Class[] { Boolean.TYPE };
	public static final Class<?>[] mStartForegroundSignature = new Class[] { Integer.TYPE, Notification.class };
	public static final Class<?>[] mStopForegroundSignature = new Class[] { Boolean.TYPE };

	/**
	 * Turned on only by startServiceForeground, so foreground entered through
	 * startForegroundCompat is not reflected here.
	 */
	public AtomicBoolean isStartForeground = new AtomicBoolean(false);

	/**
	 * Reused argument arrays; each call overwrites the slots before invoking.
	 */
	public Object[] mSetForegroundArgs = new Object[1];
	public Object[] mStartForegroundArgs = new Object[2];
	public Object[] mStopForegroundArgs = new Object[1];

	private void initForeground()
	{
		try
		{
			// getMethod finds only public methods, inherited ones from Service included.
			mStartForeground = getClass().getMethod("startForeground", mStartForegroundSignature);
			mStopForeground = getClass().getMethod("stopForeground", mStopForegroundSignature);
		}
		catch (NoSuchMethodException e)
		{
			// Both are cleared together, so the compat methods take the setForeground path
			// whenever either lookup failed.
			mStopForeground = mStartForeground = null;
			SdkLog.warn("polly-biz", "", e);
			try
			{
				mSetForeground = getClass().getMethod("setForeground", mSetForegroundSignature);
			}
			catch (NoSuchMethodException e2)
			{
				SdkLog.warn("polly-biz", "", e2);
			}
		}
	}

	private void invokeMethod(Method method, Object[] args)
	{
		try
		{
			method.invoke(this, args);
		}
		catch (InvocationTargetException e)
		{
			SdkLog.warn("polly-biz", "invokeMethod", e);
		}
		catch (IllegalAccessException e)
		{
			SdkLog.warn("polly-biz", "invokeMethod", e);
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		SdkLog.info("polly-media", "[YYMediaService]on bind by pollymedia client.");
		return mBinder;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		// The reflective path runs only before API 18; on newer systems onCreate does not enter
		// the foreground.
		if (Build.VERSION.SDK_INT < 18)
		{
			initForeground();
			startForegroundCompat();
		}
		SdkLog.info("polly-media", "[YYMediaService]created.");
	}

	@Override
	public void onDestroy()
	{
		SdkLog.info("polly-media", "[YYMediaService]destroying..");
		super.onDestroy();
		stopServiceForeground();
		SdkLog.info("polly-media", "[YYMediaService]destroyed.");
	}

	public void startForegroundCompat()
	{
		// If we have the new startForeground API, then use it.
		if (mStartForeground != null)
		{
			// Fixed notification id 1024 paired with an empty Notification.
			mStartForegroundArgs[0] = Integer.valueOf(1024);
			mStartForegroundArgs[1] = new Notification();
			invokeMethod(mStartForeground, mStartForegroundArgs);
			return;
		}

		// Fall back on the old API.
		mSetForegroundArgs[0] = Boolean.TRUE;
		invokeMethod(mSetForeground, mSetForegroundArgs);
	}

	/** 下面两个接口，用来调用startForeground和stopForeground */
	public void startServiceForeground(int id, Notification notification)
	{
		// Stopping first means a second start replaces the earlier notification, and a null
		// notification leaves the service out of the foreground.
		stopServiceForeground();
		if (notification != null)
		{
			startForeground(id, notification);
			isStartForeground.set(true);
		}
	}

	public void stopForegroundCompat()
	{
		// If we have the new stopForeground API, then use it.
		if (mStopForeground != null)
		{
			mStopForegroundArgs[0] = Boolean.TRUE;
			invokeMethod(mStopForeground, mStopForegroundArgs);
			return;
		}

		// Fall back on the old API.
		mSetForegroundArgs[0] = Boolean.FALSE;
		invokeMethod(mSetForeground, mSetForegroundArgs);
	}

	public void stopServiceForeground()
	{
		if (isStartForeground.get())
		{
			// Passing true also removes the notification.
			stopForeground(true);
			isStartForeground.set(false);
		}
	}
}
