package com.lannelio.wooui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.cyletix.android.R;

import java.io.InputStream;

/**
 * Plays the GIF named by the gifSrc attribute (a raw resource): once, a number of times, or in a
 * loop. Without a GIF it draws nothing and a play ends at once.
 */
public class MyGifView extends View {

    /** Told when a play starts and when it ends (not for a loop, which never ends). */
    public interface GifListener {
        default void onPlayStart() {
        }

        default void onPlayEnd() {
        }
    }

    /** True when no play is running; set it and invalidate() to stop. */
    public boolean stopped = true;
    private Movie movie;
    private boolean loop;
    private int loopCount = 1;
    private long startTime;
    private GifListener listener;

    public MyGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyGifView);
        int gif = a.getResourceId(R.styleable.MyGifView_gifSrc, 0);
        a.recycle();
        if (gif != 0) {
            try (InputStream in = getResources().openRawResource(gif)) {
                movie = Movie.decodeStream(in);
            } catch (Exception e) {
                movie = null;
            }
        }
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = Math.max(loopCount, 1);
    }

    public void setOnPlayListener(GifListener listener) {
        this.listener = listener;
    }

    public void play() {
        stopped = false;
        startTime = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onPlayStart();
        }
        if (getDuration() == 0 && !loop) {
            end();
        } else {
            invalidate();
        }
    }

    /** One pass of the GIF in milliseconds, 0 without a GIF. */
    public int getDuration() {
        return movie != null ? movie.duration() : 0;
    }

    private void end() {
        stopped = true;
        if (listener != null) {
            post(listener::onPlayEnd);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null || stopped) {
            return;
        }
        int duration = Math.max(getDuration(), 1);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        if (!loop && elapsed >= (long) duration * loopCount) {
            movie.setTime(duration - 1);
            movie.draw(canvas, 0, 0);
            end();
            return;
        }
        movie.setTime((int) (elapsed % duration));
        movie.draw(canvas, 0, 0);
        invalidate();
    }
}
