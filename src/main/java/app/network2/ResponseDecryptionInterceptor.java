/*
 * Decrypts successful responses on their way back up the OkHttp chain. Only status 200 bodies are
 * touched: the whole body is read into memory, decrypted with AES/ECB/PKCS5Padding using the
 * KeyProvider key and rewrapped with the original media type; any other status is returned as
 * received.
 */
package app.network2;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import keys.KeyProvider;

import logging.AppLogger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * AES解密响应结果
 */
public class ResponseDecryptionInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() == 200) {
            //根据response，得到返回的内容，是加密的数据
            MediaType mediaType = response.body().contentType();
            byte[] data = response.body().bytes();
            byte[] dataDecode = null;
            String keyStr = KeyProvider.getKey(); //密钥
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                // The key string's ASCII bytes are the raw AES key, so it must be 16, 24 or 32
                // characters long or init fails.
                Key key = new SecretKeySpec(keyStr.getBytes(StandardCharsets.US_ASCII), "AES");
                cipher.init(Cipher.DECRYPT_MODE, key);
                dataDecode = cipher.doFinal(data);
            } catch (Exception ex) {
                AppLogger.log("EncryptUtil", ex.getMessage());
                // Any cipher failure, such as a wrong key length or bad padding, is logged and
                // rethrown as IOException, so the call fails instead of returning the undecrypted
                // body.
                throw new IOException("Response decryption failed", ex);
            }
            response = response.newBuilder()
                    .body(ResponseBody.create(dataDecode,mediaType)  )
                    .build();
        }
        return response;
    }

}
