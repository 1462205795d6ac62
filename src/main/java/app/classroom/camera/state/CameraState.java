/*
 * Flagless event; the teacher presenter clears its box on receiving it.
 */
package app.classroom.camera.state;

import f.j.c.m.b.BaseEvent;

public class CameraState extends BaseEvent {
}
