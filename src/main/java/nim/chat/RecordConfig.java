/*
 * Mutable settings for voice messages: a label, the left and right bubble backgrounds, AAC
 * recording by default and a 120-second limit.
 */
package nim.chat;

import com.netease.nimlib.sdk.media.record.RecordType;

import app.res.drawable.DrawableIds;

public class RecordConfig {

    public String label;
    public int leftBackgroundRes = DrawableIds.bg_chat_left;
    public int rightBackgroundRes = DrawableIds.bg_chat_right;
    public RecordType recordType = RecordType.AAC;
    public int maxRecordSeconds = 120;


}
