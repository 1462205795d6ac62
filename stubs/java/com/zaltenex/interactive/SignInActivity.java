/* Stand-in for the live classroom SDK's sign-in activity of a class: its id and time window. */
package com.zaltenex.interactive;

public class SignInActivity {

    private long id;
    private long startTime;
    private long endTime;

    public SignInActivity() {
    }

    public SignInActivity(long id, long startTime, long endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "SignInActivity{id=" + id + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
