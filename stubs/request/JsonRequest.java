// Stand-in for RxHttp (not served here): a request with a JSON body.
package request;

import param.UrlSpec;

public class JsonRequest extends HttpRequest<UrlSpec> {
    public JsonRequest(UrlSpec param) {
        super(param);
    }
}
