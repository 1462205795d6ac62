/*
 * Reads the CPU core count and the maximum core frequency from the Linux sysfs tree and caches
 * both in static fields. getMaxCpuFreq asks getCpuCoreCount how many cpuN directories to visit. It
 * then reads each core's cpuinfo_max_freq through readFreqFromFile and keeps the largest value.
 * Two native methods are also declared.
 */
package com.ralbevan.mobile.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

import sdk.common.util.log.SdkLog;

public class CPUFeatures
{
	public static boolean cpuFeatureFlag = false;
	/**
	 * Zero until a scan finds at least one core; after that the scan is skipped.
	 */
	public static int cpuCoreCount = 0;
	
	public static int cachedCoreFreq = -1;
	public static int cachedMaxFreq = -1;

	public static native boolean isVFPSupported();
	public static native int getCpuArchitecture();
	
	public static int getCpuCoreCount()
	{
		if (cpuCoreCount > 0) return cpuCoreCount;
		int coreNum = 1;
		// Private Class to display only CPU devices in the directory listing
		class CpuDirFilter implements FileFilter
		{
			public boolean accept(File pathName)
			{
				//Check if filename is "cpu", followed by a number
				if (Pattern.matches("cpu[0-9]+", pathName.getName()))
				{
					return true;
				}
				return false;
			}
		}
		// Enumerate all files in the CPU info directory and count the number of CPU files
		try
		{
			File cpuInfoDir = new File("/sys/devices/system/cpu/");
			// listFiles returns null if the directory cannot be listed, and the resulting
			// exception lands in the catch below, leaving the result at 1 or the cached count.
			File[] files = cpuInfoDir.listFiles(new CpuDirFilter());
			coreNum = files.length;
			if (coreNum > 0)
				cpuCoreCount = coreNum;
		}
		catch (Exception e)
		{
			SdkLog.error("polly-media", "fail to read cpu core", e);
			if (cpuCoreCount > 0)
				coreNum = cpuCoreCount;
		}
		return coreNum;
	}

	
	public static int getMaxCpuFreq()
	{
		if (cachedMaxFreq > 0) return cachedMaxFreq;
		int maxFreq = -1;
		int coreCount = getCpuCoreCount();
		if (coreCount > 0)
		{
			for (int i=0; i<coreCount; i++)
			{
				String filepath = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
				int MAX_FREQUENCY = readFreqFromFile(filepath);
				if (MAX_FREQUENCY > maxFreq)
					maxFreq = MAX_FREQUENCY;
			}
		}
		else
		{
			maxFreq = readFreqFromFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
		}
		
		// A failed read leaves -1 uncached, so the next call scans again.
		if (maxFreq > cachedMaxFreq)
			cachedMaxFreq = maxFreq;
		
		return cachedMaxFreq;
	}
	
	public static int parseNumberAt(byte[] bs, int startPos)
	{
		int headIndex = -1;
		int numberPos = -1;
		// Skips non-digits up to the first digit, giving up at a newline seen before any digit;
		// the digit run ends at the first non-digit or at the end of the array. For "MHz: 1800\n"
		// from 0, headIndex is 5 and numberPos is 9, giving 1800.
		for (int i = startPos; i < bs.length; i++)
		{
			if (headIndex == -1)
			{
				if (bs[i] == '\n')
				{
					break;
				}
				if (Character.isDigit(bs[i]))
				{
					headIndex = i;
					numberPos = bs.length;
				}
			}
			else if (!Character.isDigit(bs[i]))
			{
				numberPos = i;
				break;
			}
		}		
		if (headIndex != -1 && numberPos != -1)
		{
			// The high-byte String constructor with hibyte 0 maps each byte to the char of the
			// same value; a digit run too long for int makes parseInt throw here.
			return Integer.parseInt(new String(bs, 0, headIndex, numberPos - headIndex));
		}
		return -1;
	}
	
	public static int readFreqFromFile(String filepath)
	{
		int MAX_FREQUENCY = -1;
		// Read the cpu max frequency from system file
		BufferedReader fileReader = null;
		String txtCPUFreq = "";
		try
		{	
			fileReader = new BufferedReader(new FileReader(filepath));
			txtCPUFreq = fileReader.readLine();
		}
		catch(IOException e)
		{
			SdkLog.error("polly-media", "fail to read max freq", e);
		}
		finally
		{
			try
			{
				if(fileReader != null)
					fileReader.close();
			}
			catch (IOException e)
			{
			}
		}
		 
		// Parse the value only if the line is a plain integer
		Pattern p = Pattern.compile("^[-\\+]?[\\d]*$"); 
		// The pattern also accepts an empty line, as left when the read failed; parseInt then
		// throws and is caught, so -1 is returned.
		if (p.matcher(txtCPUFreq).matches())
		{
			try
			{
				MAX_FREQUENCY = Integer.parseInt(txtCPUFreq);
			}
			catch (NumberFormatException e)
			{
				SdkLog.error("polly-media", "fail to parse max freq", e);
			}
		}
 
		return MAX_FREQUENCY;
	}

}
