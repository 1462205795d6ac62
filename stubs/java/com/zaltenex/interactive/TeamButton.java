/* Stand-in for the live classroom SDK's team notice button: a title and the app link it opens. */
package com.zaltenex.interactive;

public class TeamButton {

    private String title;
    private String action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }
}
