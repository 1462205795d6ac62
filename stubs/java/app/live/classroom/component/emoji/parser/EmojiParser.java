/* Stand-in for the live classroom SDK's emoji parser: chat text as shown; the stand-in has no emoji art, so text stays text. */
package app.live.classroom.component.emoji.parser;

import android.content.Context;

public final class EmojiParser {

    private static final EmojiParser INSTANCE = new EmojiParser();

    private EmojiParser() {
    }

    public static EmojiParser getInstance() {
        return INSTANCE;
    }

    public CharSequence parse(Context context, CharSequence text) {
        return text;
    }
}
