/*
 * Groups a list of option blocks under a priority value. The no-argument constructor starts at
 * priority 0 with an empty, growable list that callers can fill or replace.
 */
package app.ijk.config;

import java.util.ArrayList;
import java.util.List;

public class OptionProfile {
    public int priority;
    public List<OptionBlock> groups;

    public OptionProfile() {
        this(0, new ArrayList<>());
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public OptionProfile(int priority, List<OptionBlock> groups) {
        this.priority = priority;
        this.groups = groups;
    }

    public List<OptionBlock> getGroups() {
        return groups;
    }

    public void setGroups(List<OptionBlock> groups) {
        this.groups = groups;
    }
}
