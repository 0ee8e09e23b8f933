package app.event;

/**
 * EventBus event: a server hint ("warnHintStr") for a chat message. Carries the updated message
 * when it is stored locally, otherwise the message uuid and the hint text.
 */
public class MessageHintEvent<T> {
    public T message;
    public String uuid;
    public String hint;

    public MessageHintEvent(T message) {
        this.message = message;
    }

    public MessageHintEvent(String uuid, String hint) {
        this.uuid = uuid;
        this.hint = hint;
    }
}
