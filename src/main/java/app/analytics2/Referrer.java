/*
 * Holds one shared, mutable record of page and seat context: the page and seat an action belongs
 * to, the seat that referred it, and the current and previous activity and fragment pages. The
 * current-page setters move the old current value into the previous slot before storing the new
 * one, so calling them in navigation order keeps a one-step history. update sets the page and both
 * seats in one call, and logReferrer writes the whole record to the Android log under the tag
 * "Referrer". All fields are public and unsynchronized, so any caller can also overwrite them
 * directly.
 */
package app.analytics2;

import android.util.Log;

public class Referrer {
    /**
     * The single instance returned by getInstance; it is public and non-final, so it can also be
     * replaced by assignment.
     */
    public static Referrer instance = new Referrer();

    public static Referrer getInstance() {
        return instance;
    }

    //当前坑位
    public String belongSeat;
    public String referrerSeat;

    public void update(String belongPage, String belongSeat, String referrerSeat) {
        this.belongPage = belongPage;
        this.belongSeat = belongSeat;
        this.referrerSeat = referrerSeat;
    }

    public String belongPage;

    public String currentActivityPage;
    public String currentFragmentPage;
    public String prevActivityPage;
    public String prevFragmentPage;

    public String getBelongPage() {
        return belongPage;
    }

    public void setBelongPage(String belongPage) {
        this.belongPage = belongPage;
    }

    public String getBelongSeat() {
        return belongSeat;
    }

    public String getCurrentActivityPage() {
        return currentActivityPage;
    }

    public String getCurrentFragmentPage() {
        return currentFragmentPage;
    }


    public String getPrevActivityPage() {
        return prevActivityPage;
    }


    public String getPrevFragmentPage() {
        return prevFragmentPage;
    }


    public String getReferrerSeat() {
        return referrerSeat;
    }

    public void logReferrer() {
        Log.i("Referrer", "Referrer{" +
                "belongPage='" + belongPage + '\'' +
                ", belongSeat='" + belongSeat + '\'' +
                ", mCurrentActivityPageName='" + currentActivityPage + '\'' +
                ", mCurrentFragmentPageName='" + currentFragmentPage + '\'' +
                ", mPrevActivityPageName='" + prevActivityPage + '\'' +
                ", mPrevFragmentPageName='" + prevFragmentPage + '\'' +
                '}');
    }

    public void setBelongSeat(String belongSeat) {
        this.belongSeat = belongSeat;
    }

    public void setCurrentActivityPage(String currentActivityPage) {
        // The shift happens before the store: setting "A" and then "B" leaves current "B" and
        // previous "A", while setting the same page twice makes previous equal current.
        this.prevActivityPage = this.currentActivityPage;
        this.currentActivityPage = currentActivityPage;
    }

    public void setCurrentFragmentPage(String currentFragmentPage) {
        this.prevFragmentPage = this.currentFragmentPage;
        this.currentFragmentPage = currentFragmentPage;
    }

    public void setPrevActivityPage(String prevActivityPage) {
        this.prevActivityPage = prevActivityPage;
    }

    public void setPrevFragmentPage(String prevFragmentPage) {
        this.prevFragmentPage = prevFragmentPage;
    }

    public void setReferrerSeat(String referrerSeat) {
        this.referrerSeat = referrerSeat;
    }
}
