/* Stand-in for the live classroom SDK's class room service (com.zaltenex.classroom); no registry serves the SDK. */
package com.zaltenex.classroom;

public class ClassRoomService {
}
