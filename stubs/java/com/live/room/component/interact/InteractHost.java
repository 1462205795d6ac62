/* Stand-in for the live classroom SDK's interaction host: what shows the count of the class's interactions. */
package com.live.room.component.interact;

public interface InteractHost {

    void updateCounter(boolean hasCounter, int count);
}
