/*
 * Specializes MediaCodecDecoder2 by handing its config to the parent with the fixed label
 * "yyvideo", and adds a native setJniObject hook.
 */
package com.ralbevan.mobile.codec;

/**
 * Media codec decoder.
 */
public class MediaCodecDecoder2ForYyvideo extends MediaCodecDecoder2 {
	public MediaCodecDecoder2ForYyvideo(s.a.a.f.b config, s.a.a.f.a.b[] formats) {
		super(config, null, "yyvideo");
	}

	public native void setJniObject();
}
