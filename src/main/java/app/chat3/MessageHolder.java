package app.chat3;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a global list of MessageItem through the static instance, which this class never assigns.
 */
public class MessageHolder {

    public interface MessageItem {
    }

    public static MessageHolder instance;


    public List<MessageItem> items = new ArrayList<>();
}
