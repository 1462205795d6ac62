/* Stand-in for the live classroom SDK's notice of a class (the teacher's announcements). */
package app.live.notice;

public class NoticeItem {

    public long id;
    public String content;
    public String link;
    public String url;
    public String extra;
    public long time;
    public boolean popup;
    public boolean active;
}
