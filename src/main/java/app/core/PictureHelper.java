/*
 * Opens the image picker for one compressed image and turns picked media into File objects.
 * openGallery2 configures the selector and hands results to PictureResultListener, which forwards
 * them to the caller's PictureCallback. toFiles can then map that list to files, resolving content
 * URIs through the given ContentResolver.
 */
package app.core;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoaderEngine;
import app.res2.ImageStyles;

public class PictureHelper {
    public static volatile PictureHelper instance;

    /**
     * Double-checked locking on the volatile field, so the lock is taken only while no instance
     * exists.
     */
    public static PictureHelper getInstance() {
        if (instance == null) {
            synchronized (PictureHelper.class) {
                if (instance == null) {
                    instance = new PictureHelper();
                }
            }
        }
        return instance;
    }

    public static List<File> toFiles(List<LocalMedia> result, ContentResolver cr) {
        ArrayList<File> files = new ArrayList<>();
        for (LocalMedia media : result) {
            // 是否裁剪
            String path = media.isCut() && !media.isCompressed() ? media.getCutPath() :
                    // 是否压缩
                    !media.isCompressed() && (!media.isCut() || !media.isCompressed()) ? media.getPath() :
                            // 已压缩
                            media.getCompressPath();

            File file;
            // Only an original, unprocessed path can be a content URI here; its MediaStore DATA
            // column supplies the file system path.
            if (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) {
                Uri uri = Uri.parse(path);
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = cr.query(uri, proj, null, null, null);
                cursor.moveToFirst();
                String realPath = cursor.getString(cursor.getColumnIndex(proj[0]));
                cursor.close();
                file = new File(realPath);
            } else {
                file = new File(path);
            }
            files.add(file);
        }
        return files;
    }

    public interface PictureCallback {
        void onResult(List<LocalMedia> result);
    }

    public interface CancelablePictureCallback extends PictureCallback {
        void onCancel();
    }

    /**
     * 打开相册
     */
    public void openGallery2(Activity context, final PictureCallback callback) {
        PictureSelectionModel model = PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(ImageStyles.local_image_style);
        // Creates the shared image engine once, under a lock on its class.
        if (ImageLoaderEngine.instance == null) {
            synchronized (ImageLoaderEngine.class) {
                if (ImageLoaderEngine.instance == null) {
                    ImageLoaderEngine.instance = new ImageLoaderEngine();
                }
            }
        }
        // Single selection with direct return ends the picker on the first tap; images of 380 KB
        // or more are compressed at quality 80.
        model.imageEngine(ImageLoaderEngine.instance)
                .isAndroidQTransform(true)   // 是否需要处理Android Q 拷贝至应用沙盒的操作
                .imageSpanCount(4)          // 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isSingleDirectReturn(true)
                .isEnableCrop(false)
                .isCompress(true)           // 是否压缩 true or false
                .minimumCompressSize(380)    // 小于380kb的图片不压缩
                .compressQuality(80)        // 图片压缩后输出质量 0~ 100
                .forResult(new PictureResultListener(this, callback));
    }
}
