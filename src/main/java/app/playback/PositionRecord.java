/*
 * Holds a state code, a start-time mark and a position, which PlaybackTimer reads and writes.
 * reset clears the two time values but keeps the state.
 */
package app.playback;

public class PositionRecord {
	public int state;
	public long startTime;
	public long position;
	
	
	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}
	
	public long getPosition() {
		return position;
	}
	
	public void reset() {
		startTime = 0;
		this.position = 0;
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	
	public void setPosition(long position) {
		this.position = position;
	}
	
	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
}
