/*
 * Holds process-wide SDK settings in static fields and one shared SdkConfig instance. SdkConfig
 * carries camera, codec, OpenSL audio and CPU-heat options as public fields that callers set
 * directly. applyToNative then writes them into the MediaConfigStore singleton under fixed string
 * keys. Each kind has its own encoding: booleans as one byte, ints as decimal ASCII text, grouped
 * audio options as packed byte arrays, and the heat ints as little-endian bytes.
 */
package com.ralbevan.mobile.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import media.sdk.config.store.MediaConfigStore;

public final class SdkEnvironment
{
	public static final String TAG = "SdkEnvironment";
	public static String appFilesDir = "";
	public static int localNetType = 0;
	public static int remoteNetType = 0;
	public static AtomicBoolean fixCompactHeader = new AtomicBoolean(true);

	public static String configOutputDir = "";
	public static String debugOutputDir = "";
	public static boolean debugFileOutputDirInit = false;

	/**
	 * Runs reset once at class load, so the net types start at 5 rather than the 0 in their
	 * declarations.
	 */
	static
	{
		reset();
	}

	public static void reset()
	{
		localNetType = 5;
		remoteNetType = 5;
		fixCompactHeader.set(true);
	}

	public static class SdkConfig
	{
		public static interface ConfigListener
		{
			void onConfigChanged();
		}

		/**
		 * Shared arrays returned by booleanToBytes; changing their contents would change every
		 * later encoded boolean.
		 */
		public static final byte[] TRUE_BYTES = new byte[] { 1 };
		public static final byte[] FALSE_BYTES = new byte[] { 0 };

		public boolean useNv21 = false;
		public boolean tenSecondFocus = false;
		public boolean useYv12 = false;
		public boolean autoFocusMode = false;
		public boolean defaultEnabled = true;
		public byte cameraOrientation = -1;
		public int encodecConfig = 0;
		public int decodecConfig = 0;
		public int hwCodecConfig = 0;
		public int hwCodecConfigLocalPlay = 0;
		public int bitrateConfig = 0;
		public int forceDisableHwDecoder = 0;
		public int fpsConfig = 0;
		public int h264HwColorFormat = 0;
		public int h265HwColorFormat = 0;
		public int congestionMode = 1;
		public int threadCountConfig = 0;
		/**
		 * 190 does not fit a signed byte, so the stored value is -66.
		 */
		public byte qpConfig = (byte) 190;
		public byte recordBlockNum = 0;
		public byte playBlockNum = 0;
		public byte openslPlayMode = 1;
		public byte openslPlayChannels = 0;
		public byte openslPlayRate = 0;
		public byte openslPlayBits = 4;
		public byte volumeConfig = 0;
		public byte openslPlayBuffer = 0;
		public byte openslPlayFlags = 0;
		public byte openslRecordMode = 0;
		public byte openslRecordChannels = 0;
		public short openslRecordRate = 0;
		public byte openslRecordBits = 4;
		public byte openslRecordBuffer = 3;
		public boolean faceBeautify = true;
		public byte cpuHeatVer = 0; // CPU heat version.
		public int[] cpuHeatRelic = new int[] { 0, 0, 0 }; // CPU heat relic, written to the native config as little-endian bytes.
		public int earFeedbackParams = 1;
		public List<SdkConfig.ConfigListener> configListeners = new ArrayList<>();

		public void bytesToInts(byte[] cpuHeatRelicBytes, int[] cpuHeatRelic)
		{
			// Needs at least four bytes per target int; with fewer, the array is left unchanged.
			if (cpuHeatRelicBytes.length < cpuHeatRelic.length * 4 || cpuHeatRelic.length < cpuHeatRelic.length)
				return;
			for (int i = 0; i < cpuHeatRelic.length; i++)
			{
				int num = 0x0;
				for (int j = i * 4; j < (i + 1) * 4; j++)
				{
					// j % 4 * 8 gives shifts 0, 8, 16 and 24, so bytes 04 03 02 01 give
					// 0x01020304; masking with 0xff stops bytes above 0x7F from sign-extending.
					num = num | ((int) (cpuHeatRelicBytes[j] & 0xff) << (j % 4 * 8));
				}
				cpuHeatRelic[i] = num;
			}
		}

		public byte[] intsToBytes(int[] cpuHeatRelics)
		{
			if (cpuHeatRelics == null) return null;
			// Four bytes per int, least significant first, so 0x01020304 becomes 04 03 02 01, the
			// reverse of bytesToInts.
			byte[] heatRelicbyte = new byte[cpuHeatRelics.length * 4];
			for (int i = 0; i < cpuHeatRelics.length; i++)
			{
				int v = cpuHeatRelics[i];
				heatRelicbyte[i * 4] = (byte) (v & 0xFF);
				heatRelicbyte[i * 4 + 1] = (byte) ((v & 0xFF00) >> 8 & 0xFF);
				heatRelicbyte[i * 4 + 2] = (byte) ((v & 0xFF0000) >> 16 & 0xFF);
				// The shift sign-extends negative values, and the final 0xFF mask keeps only the
				// top byte.
				heatRelicbyte[i * 4 + 3] = (byte) ((v & 0xFF000000) >> 24 & 0xFF);
			}
			return heatRelicbyte;
		}

		/**
		 * Every key is overwritten on each call, so calling again after changing fields pushes the
		 * new values.
		 */
		public void applyToNative()
		{
			MediaConfigStore.getInstance().put("video_use_nv21", booleanToBytes(useNv21));
			MediaConfigStore.getInstance().put("video_10s_focus", booleanToBytes(tenSecondFocus));
			MediaConfigStore.getInstance().put("video_use_yv12", booleanToBytes(useYv12));
			MediaConfigStore.getInstance().put("video_auto_focus_mode", booleanToBytes(autoFocusMode));
			MediaConfigStore.getInstance().put("video_camera_orientation", new byte[] { cameraOrientation });
			MediaConfigStore.getInstance().put("adm_record_block_num", new byte[] { recordBlockNum });
			MediaConfigStore.getInstance().put("adm_play_block_num", new byte[] { playBlockNum });
			// String.getBytes uses the platform charset; for 12 it yields the two character bytes
			// of "12".
			MediaConfigStore.getInstance().put("video_encodec_config", String.valueOf(encodecConfig).getBytes());
			MediaConfigStore.getInstance().put("video_decodec_config", String.valueOf(decodecConfig).getBytes());
			MediaConfigStore.getInstance().put("video_hw_codec_config", String.valueOf(hwCodecConfig).getBytes());
			MediaConfigStore.getInstance().put("video_hw_codec_config_for_local_paly", String.valueOf(hwCodecConfigLocalPlay).getBytes());
			MediaConfigStore.getInstance().put("video_force_disable_hw_decoder", String.valueOf(forceDisableHwDecoder).getBytes());
			MediaConfigStore.getInstance().put("video_codec_h264_hardware_colorformat", String.valueOf(h264HwColorFormat).getBytes());
			MediaConfigStore.getInstance().put("video_codec_h265_hardware_colorformat", String.valueOf(h265HwColorFormat).getBytes());
			MediaConfigStore.getInstance().put("video_congestion_mode", String.valueOf(congestionMode).getBytes());
			MediaConfigStore.getInstance().put("ear_feedback_params", String.valueOf(earFeedbackParams).getBytes());
			// Six bytes in fixed order: mode, channels, rate, bits, buffer, flags.
			MediaConfigStore.getInstance().put("opensl_play_params", new byte[] { openslPlayMode, openslPlayChannels, openslPlayRate, openslPlayBits, openslPlayBuffer, openslPlayFlags });
			// The short rate is split little-endian into bytes two and three, so 16000 (0x3E80)
			// becomes 0x80 then 0x3E.
			MediaConfigStore.getInstance().put("opensl_record_params", new byte[] { openslRecordMode, openslRecordChannels, (byte) (openslRecordRate & 0xFF), (byte) ((openslRecordRate & 0xFF00) >> 8), openslRecordBits, openslRecordBuffer });
			MediaConfigStore.getInstance().put("video_face_beautify", booleanToBytes(faceBeautify));
			MediaConfigStore.getInstance().put("cpu_heat_ver", new byte[] { cpuHeatVer });
			MediaConfigStore.getInstance().put("cpu_heat_relic", intsToBytes(cpuHeatRelic));
		}

		public void addConfigListener(SdkConfig.ConfigListener listener)
		{
			// There is no duplicate check, so adding the same listener twice stores it twice.
			configListeners.add(listener);
		}

		public final boolean isTrueBytes(byte[] b)
		{
			if (b == null)
			{
				return false;
			}
			// True only for exactly the one-byte array {1}; {1, 0} or {2} give false.
			return Arrays.equals(TRUE_BYTES, b);
		}

		public final byte[] booleanToBytes(boolean b)
		{
			return b ? TRUE_BYTES : FALSE_BYTES;
		}
	}

	/**
	 * Created once at class load; reset does not replace or reset it.
	 */
	public static SdkConfig CONFIG = new SdkConfig();
}
