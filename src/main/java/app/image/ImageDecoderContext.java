/*
 * Holds together what an image decode step needs: a content resolver, Glide header parsers, an
 * image source, a resource decoder and an array pool.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import f3.b_2;
import t.g_2;

public class ImageDecoderContext {
    /**
     * Shared by every instance: arrayPool always points at this one pool, and the constructor
     * cannot replace it.
     */
    public static final g_2 DEFAULT_POOL = new g_2(1);

    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> imageHeaderParsers;
    public final ImageSource decoder;
    public final b_2 resourceDecoder;
    public final g_2 arrayPool = DEFAULT_POOL;

    public ImageDecoderContext(List<ImageHeaderParser> imageHeaderParsers,
                               ImageSource decoder,
                               b_2 resourceDecoder,
                               ContentResolver contentResolver){
        this.decoder = decoder;
        this.resourceDecoder = resourceDecoder;
        this.contentResolver = contentResolver;
        this.imageHeaderParsers = imageHeaderParsers;
    }
}
