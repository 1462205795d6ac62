/*
 * Share targets. ShareComponent sends each constant's ordinal to the server, so reordering the
 * constants changes the values sent.
 */
package app.share;

public enum ShareType {

    /**
     * 微信
     */
    Wechat,
    /**
     * 朋友圈
     */
    Moment,
    Key,
    None;

}
