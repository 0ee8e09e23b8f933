// Plain stand-in for the Paytm EasyPay SDK (easypay.appinvoke.actions.EasypayBrowserFragment).
package easypay.appinvoke.actions;

import androidx.fragment.app.Fragment;

/**
 * The EasyPay assist panel shown over a payment web page. Nothing in the stand-in shows it.
 */
public class EasypayBrowserFragment extends Fragment {
}
