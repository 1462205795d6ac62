package app.player.receiver;

/**
 * The value sent with a command to a layer's covers; they get it in onProducerData(command, value).
 */
public class CommandArgs {

    public final Object value;

    public CommandArgs(Object value) {
        this.value = value;
    }
}
