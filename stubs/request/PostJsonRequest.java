// Stand-in for RxHttp (not served here): a POST with a JSON body.
package request;

import param.UrlSpec;

public class PostJsonRequest extends JsonRequest {
    public PostJsonRequest(UrlSpec param) {
        super(param);
    }
}
