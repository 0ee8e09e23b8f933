// Plain stand-in for the Paytm EasyPay SDK (easypay.appinvoke.manager.PaytmAssist).
package easypay.appinvoke.manager;

/**
 * The EasyPay assist session. No transaction is running here, so its bank is empty.
 */
public class PaytmAssist {
    private static final PaytmAssist INSTANCE = new PaytmAssist();

    public static PaytmAssist getAssistInstance() {
        return INSTANCE;
    }

    /** The bank of the current transaction (the library's own spelling). */
    public String geTxnBank() {
        return "";
    }
}
