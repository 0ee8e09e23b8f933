// Plain stand-in for the Paytm EasyPay SDK (easypay.appinvoke.actions.GAEventManager).
package easypay.appinvoke.actions;

/**
 * Records how the assist did. Nothing is sent from the stand-in.
 */
public class GAEventManager {

    public void isAutoFillSuccess(boolean success) {
    }
}
