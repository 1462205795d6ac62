/* Stand-in for the live classroom SDK's chat connection states. */
package com.live.chat;

public enum ConnectionState {
    LOADING, FAIL, SUCCESS
}
