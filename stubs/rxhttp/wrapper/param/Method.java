// Stand-in for RxHttp (not served here): the HTTP methods a request can use.
package rxhttp.wrapper.param;

public enum Method {
    GET, POST
}
