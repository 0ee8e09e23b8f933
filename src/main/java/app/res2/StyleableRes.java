package app.res2;

import com.cyletix.android.R;

/**
 * Styleable attribute arrays of the app's custom views, and the index of each attribute in its array.
 */
public final class StyleableRes {
    public static final int[] MaxHeightRecycler = R.styleable.MaxHeightRecycler;
    public static final int MaxHeightRecycler_mhrv_max_height = R.styleable.MaxHeightRecycler_mhrv_max_height;
    public static final int[] StrokeTextView = R.styleable.StrokeTextView;
    public static final int StrokeTextView_stroke_color = R.styleable.StrokeTextView_stroke_color;
    public static final int StrokeTextView_stroke_width = R.styleable.StrokeTextView_stroke_width;
    public static final int[] VoiceProgress = R.styleable.VoiceProgress;
    public static final int VoiceProgress_pregressBgColor = R.styleable.VoiceProgress_pregressBgColor;
    public static final int VoiceProgress_pregressColor = R.styleable.VoiceProgress_pregressColor;
    public static final int[] WooVideoPlayer = R.styleable.WooVideoPlayer;
    public static final int WooVideoPlayer_wvp_cornner = R.styleable.WooVideoPlayer_wvp_cornner;
}
