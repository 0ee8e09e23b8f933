/*
 * Holds a payment gateway transaction result whose upper-case JSON keys Gson maps onto these
 * string fields; parse turns a JSON string into one instance.
 */
package app.vip;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PayResponse {
    @SerializedName("BANKTXNID")
    public String bankTxnId;
    @SerializedName("CHARGEAMOUNT")
    public String chargeAmount;
    @SerializedName("CURRENCY")
    public String currency;
    @SerializedName("GATEWAYNAME")
    public String gatewayName;
    @SerializedName("MID")
    public String mid;
    @SerializedName("ORDERID")
    public String orderId;
    @SerializedName("PAYMENTMODE")
    public String paymentMode;
    @SerializedName("RESPCODE")
    public String respCode;
    @SerializedName("RESPMSG")
    public String respMsg;
    @SerializedName("STATUS")
    public String status;
    @SerializedName("TXNAMOUNT")
    public String txnAmount;
    @SerializedName("TXNDATE")
    public String txnDate;
    @SerializedName("TXNID")
    public String txnId;

    /**
     * A new Gson is made on each call; fields missing from the JSON stay null, and status is the
     * field the payment listener compares with TXN_SUCCESS.
     */
    public static PayResponse parse(String str) {
        return (PayResponse) new Gson().fromJson(str, PayResponse.class);
    }
}
