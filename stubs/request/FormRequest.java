// Stand-in for RxHttp (not served here): a form or multipart request that can carry files and
// report upload progress.
package request;

import java.io.File;
import java.io.IOException;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import progress.ProgressInfo;

public class FormRequest extends HttpRequest<HttpRequestImpl> {
    public Consumer<ProgressInfo> progressConsumer;
    public Scheduler progressScheduler;

    public FormRequest(HttpRequestImpl param) {
        super(param);
    }

    public FormRequest addFile(String name, File file) {
        param.files.put(name, file);
        return this;
    }

    @Override
    public RequestBody wrap(RequestBody body) {
        if (progressConsumer == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        ProgressInfo info = new ProgressInfo(written, total);
                        progressScheduler.scheduleDirect(() -> {
                            try {
                                progressConsumer.accept(info);
                            } catch (Exception ignored) {
                            }
                        });
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
