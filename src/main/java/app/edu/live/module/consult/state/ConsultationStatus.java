package app.edu.live.module.consult.state;

/**
 * Whether consultation is available in the class and whether an assistant is online.
 */
public class ConsultationStatus {

    private final boolean available;
    private final boolean online;

    public ConsultationStatus(boolean available, boolean online) {
        this.available = available;
        this.online = online;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isOnline() {
        return online;
    }
}
