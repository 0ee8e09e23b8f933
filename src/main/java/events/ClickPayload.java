package events;

import app.dialog.UpiPayPopup;

/**
 * What a UPI app tap acts on: the page that started the payment and the payment URL.
 */
public class ClickPayload implements UpiPayPopup.UpiPayCallback {
    public final Object target;
    public final Object argument;

    public ClickPayload(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }
}
