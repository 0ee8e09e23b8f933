// Stand-in for RxHttp (not served here): the parameters of a POST with a JSON body.
package param;

import request.HttpRequestImpl;
import rxhttp.wrapper.param.Method;

public class UrlSpec extends HttpRequestImpl {
    public UrlSpec(String url) {
        super(url, Method.POST);
    }
}
