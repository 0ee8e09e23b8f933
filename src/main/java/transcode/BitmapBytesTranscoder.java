/*
 * Encodes a bitmap resource into JPEG bytes at quality 100 in memory and returns them wrapped in a
 * new resource; the options argument is not read.
 */
package transcode;

import android.graphics.Bitmap;

import app.transform.e_2;

import e3.j_2;

import java.io.ByteArrayOutputStream;

import m3.b_2;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public j_2<byte[]> transcode(j_2<Bitmap> toTranscode, e_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // recycle() is called only after compress has finished reading the bitmap from get().
        toTranscode.recycle();
        return new b_2(os.toByteArray());
    }
}
