/*
 * A singleton with a private constructor, reached through Holder.INSTANCE, plus two empty listener
 * marker interfaces.
 */
package app.chat3;

public class ChatCallbacks {
    private ChatCallbacks() {

    }

    public interface ConsumeListener { }

    public interface ConfigListener { }

    public static class Holder {
        public static ChatCallbacks INSTANCE = new ChatCallbacks();
    }
}
