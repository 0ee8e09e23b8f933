/*
 * Downloads a URL into a directory on OkHttp's background thread and reports progress, the saved
 * path or failure through DownloadCallback. download first checks both storage permissions against
 * context, which must be set beforehand, then streams the body in 2048-byte chunks into a randomly
 * named file. A finished file is recorded in downloads under its URL, and a failed one is deleted.
 * getDownloadDir separately picks the app's cache directory on external or internal storage.
 */
package app.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.UUID;

import androidx.core.content.PermissionChecker;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public static DownloadManager instance;
    public Context context;
    public String tag;
    public String videoDir;
    public String cacheDir;
    public final OkHttpClient client = new OkHttpClient();
    /**
     * Keyed by URL, so downloading the same URL again replaces its record; writes happen on OkHttp
     * callback threads under a lock on this map.
     */
    public HashMap<String, DownloadRecord> downloads = new HashMap<>();

    /**
     * 支持下载进度
     */
    public interface DownloadCallback {
        void onFailure();

        void onSuccess(String path);

        void onProgress(int progress);
    }

    /**
     * 下载过的文件
     */
    public class DownloadRecord {

        public DownloadRecord(String url, String path, long lastModify) {
        }

    }


    /**
     * 确保目录存在，返回其绝对路径
     */
    public static String ensureDir(String dir) throws IOException {
        File file = new File(dir);
        // mkdirs also creates missing parents; it returns false when the directory already exists,
        // and createNewFile then finds the path taken and creates nothing.
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        String path = file.getAbsolutePath();
        Log.w("DowwloadManager", "下载目录：" + path);
        return path;
    }

    @SuppressLint("WrongConstant")
    public void download(final String url, final String dir, final String name, final DownloadCallback callback) {
        // If either permission is missing the method returns without calling the callback, so the
        // caller hears neither success nor failure.
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.e("Download", "no Permission");
            return;
        }

        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing here releases the connection, since the body is never read on this path.
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onFailure();
                    return;
                }
                byte[] buf = new byte[2048];
                String d = ensureDir(dir);
                Log.w("下载页面", "存储下载目录：" + d);
                InputStream in = null;
                FileOutputStream out = null;
                File file = null;
                try {
                    in = response.body().byteStream();

                    // contentLength is -1 when the server sends no length; the total > 0 check
                    // below then skips progress reports.
                    long total = response.body().contentLength();

                    // 文件名始终为空，因此总是使用随机文件名
                    if (!TextUtils.isEmpty(null)) {
                        file = new File(d, null);
                    } else {
                        // A 32-character hex name from a UUID with its dashes removed, so repeated
                        // downloads of one URL land in separate files.
                        String availableName = UUID.randomUUID().toString().replaceAll("-", "");
                        file = new File(d, availableName);
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    Log.w("下载页面", "最终路径：" + file);
                    out = new FileOutputStream(file);
                    long sum = 0;
                    while (true) {
                        int len = in.read(buf);
                        if (len == -1) {
                            break;
                        }
                        out.write(buf, 0, len);
                        sum += len;
                        // 更新进度
                        if (total > 0) {
                            // Float math keeps the fraction: 1024 of 4096 bytes gives 0.25 * 100 =
                            // 25. A report follows every chunk, so the same percentage may repeat.
                            int progress = (int) (sum * 1.0f / total * 100);
                            callback.onProgress(progress);
                        }
                    }
                    out.flush();

                    synchronized (downloads) {
                        downloads.put(url, new DownloadRecord(url, file.getAbsolutePath(), file.lastModified()));
                    }
                    String path = file.getAbsolutePath();
                    // A finished file is kept even if the callback throws.
                    file = null;
                    callback.onSuccess(path);
                } catch (Exception e) {
                    // Any error while reading or writing removes the partial file before failure
                    // is reported.
                    if (file != null) {
                        file.delete();
                    }
                    callback.onFailure();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                }
            }
        });
    }

    /**
     * With external storage mounted this builds <external root>/Android/data/<package>/cache,
     * otherwise it uses the internal cache directory; the directory is created if absent and
     * returned either way.
     */
    public File getDownloadDir(Context context) {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String cachePath = "/Android/data/" + context.getPackageName() + "/cache/";
            path = new File(Environment.getExternalStorageDirectory().getPath() + cachePath).getPath();
        } else {
            path = context.getCacheDir().getPath();
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

}
