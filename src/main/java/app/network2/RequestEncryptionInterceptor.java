/*
 * Replaces the body of each non-multipart request with an encrypted copy before sending it on. The
 * original body is written into an okio Buffer, read back as UTF-8 text, and its bytes are passed
 * with the KeyProvider key to TimeFormatter.aesEncrypt. The result goes out as an application/json
 * POST to the same URL, while multipart/form-data requests proceed as they came.
 */
package app.network2;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import keys.KeyProvider;

import app.support.TimeFormatter;

/**
 * 加密请求信息
 */
public class RequestEncryptionInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();  //原始的request
        MediaType contentType = request.body().contentType(); //Content-Type的值
        String contentTypeStr = contentType != null ? contentType.toString() : null;
        boolean isMultipart = false;
        //判断Content-Type是否包含multipart
        if (contentTypeStr != null && contentTypeStr.contains("multipart/form-data")) {
            isMultipart = true;
        }
        //获取原始的请求数据
        RequestBody oldBody = request.body();
        Buffer sink = new Buffer();
        oldBody.writeTo(sink);
        byte[] oldBodyData = sink.readUtf8().getBytes();  //原始post数据

        Request.Builder builder;
        if (!isMultipart) {
            byte[] aesString = TimeFormatter.aesEncrypt(oldBodyData, KeyProvider.getKey()); //加密post数据
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), aesString); //创建requestbody
            HttpUrl url = request.url().newBuilder().build();
            // post sets the method to POST whatever the original method was.
            builder = request.newBuilder().post(body).url(url);
            request = builder.build();
        }

        // For multipart requests the body has already been written to the buffer, but the original
        // request is the one that proceeds.
        return chain.proceed(request);
    }


}
