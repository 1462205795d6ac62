package com.zaltenex.edu.share.event;

import f.j.c.m.b.BaseEvent;

/**
 * 通知View显示Share
 */

public class ShowShareEvent extends BaseEvent {
}
