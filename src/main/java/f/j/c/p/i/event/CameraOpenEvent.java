package f.j.c.p.i.event;

import f.j.c.m.b.BaseEvent;

/**
 * 打开摄像头事件
 */

public class CameraOpenEvent extends BaseEvent {

}
