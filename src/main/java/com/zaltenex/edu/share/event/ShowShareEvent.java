package com.zaltenex.edu.share.event;

import app.event.BaseEvent;

/**
 * 通知View显示Share
 */

public class ShowShareEvent extends BaseEvent {
}
