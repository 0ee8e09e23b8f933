// Stand-in for RxHttp (not served here): a request's URL, method and body (JSON, form or multipart).
package request;

import com.google.gson.Gson;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network.ApiConstants;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.param.Method;

public class HttpRequestImpl {
    public String url;
    public final Method method;
    /** Null sends the fields as a URL-encoded form; MultipartBody.FORM sends them with the files. */
    public MediaType contentType;
    public Map<String, Object> jsonParams;
    public final Map<String, Object> form = new LinkedHashMap<>();
    public final Map<String, File> files = new LinkedHashMap<>();

    public HttpRequestImpl(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setJsonParams(Map<String, Object> params) {
        jsonParams = params;
    }

    public void addForm(Map<String, Object> params) {
        form.putAll(params);
    }

    /** A path without a host goes to the app's default domain, as the generated RxHttp class does. */
    public Request.Builder toRequest() {
        return new Request.Builder().url(url.startsWith("http") ? url : ApiConstants.baseUrl + url);
    }

    public RequestBody body() {
        if (jsonParams != null) {
            return RequestBody.create(new Gson().toJson(jsonParams), MediaType.parse("application/json; charset=utf-8"));
        }
        if (MultipartBody.FORM.equals(contentType)) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : form.entrySet()) {
                multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(e.getValue(), MediaType.parse("application/octet-stream")));
            }
            return multipart.build();
        }
        FormBody.Builder formBody = new FormBody.Builder();
        for (Map.Entry<String, Object> e : form.entrySet()) {
            formBody.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return formBody.build();
    }
}
