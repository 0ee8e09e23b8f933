package image;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The app's image loading, on Glide. The host (first argument) is a Fragment, an Activity, a
 * Context or a View and ties the request to its lifecycle. Sizes of 0 or less keep the view's
 * size; resource ids of 0 or less mean no placeholder or error image; a radius rounds the
 * corners. The many names are the spellings the callers use for the same few operations.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** The request manager for a host; null when the host's activity is already gone. */
    public static RequestManager with(Object host) {
        if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            return fragment.getActivity() == null ? null : Glide.with(fragment);
        }
        if (host instanceof FragmentActivity) {
            return ((FragmentActivity) host).isDestroyed() ? null : Glide.with((FragmentActivity) host);
        }
        if (host instanceof Activity) {
            return ((Activity) host).isDestroyed() ? null : Glide.with((Activity) host);
        }
        if (host instanceof View) {
            return Glide.with((View) host);
        }
        return Glide.with((Context) host);
    }

    /** Applies the size, corner radius, placeholder and error image, then loads into the view. */
    public static void into(RequestBuilder<?> request, ImageView view, int radius, int width, int height,
                            int placeholder, int error) {
        if (request == null) {
            return;
        }
        if (radius > 0) {
            request = request.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        if (placeholder > 0) {
            request = request.placeholder(placeholder);
        }
        if (error > 0) {
            request = request.error(error);
        }
        request.into(view);
    }

    private static void url(Object host, String url, ImageView view, int radius, int width, int height,
                            int placeholder, int error) {
        RequestManager manager = with(host);
        if (manager != null) {
            into(manager.load(url), view, radius, width, height, placeholder, error);
        }
    }

    public static void load(Object host, String url, ImageView view) {
        url(host, url, view, 0, 0, 0, 0, 0);
    }

    public static void load(Object host, String url, ImageView view, int width, int height, int placeholder, int error) {
        url(host, url, view, 0, width, height, placeholder, error);
    }

    public static void load(Object host, String url, ImageView view, int radius, int width, int height,
                            int placeholder, int error) {
        url(host, url, view, radius, width, height, placeholder, error);
    }

    public static void loadImage(Object host, String url, ImageView view) {
        url(host, url, view, 0, 0, 0, 0, 0);
    }

    public static void loadImage(Object host, String url, ImageView view, int width, int height, int placeholder, int error) {
        url(host, url, view, 0, width, height, placeholder, error);
    }

    public static void loadImage(Object host, String url, ImageView view, int radius, int width, int height,
                                 int placeholder, int error) {
        url(host, url, view, radius, width, height, placeholder, error);
    }

    public static void loadInto(Object host, String url, ImageView view) {
        url(host, url, view, 0, 0, 0, 0, 0);
    }

    public static void loadImageInFragment(Object host, String url, ImageView view) {
        url(host, url, view, 0, 0, 0, 0, 0);
    }

    public static void loadImageWithPlaceholder(Object host, String url, ImageView view, int width, int height,
                                                int placeholder, int error) {
        url(host, url, view, 0, width, height, placeholder, error);
    }

    public static void loadWithPlaceholder(Object host, String url, ImageView view, int width, int height,
                                           int placeholder, int error) {
        url(host, url, view, 0, width, height, placeholder, error);
    }

    public static void loadViewImage(Object host, String url, ImageView view, int width, int height,
                                     int placeholder, int error) {
        url(host, url, view, 0, width, height, placeholder, error);
    }

    public static void loadFragmentImage(Object host, String url, ImageView view, int width, int height,
                                         int placeholder, int error) {
        url(host, url, view, 0, width, height, placeholder, error);
    }

    public static void loadImageInFragmentWithPlaceholder(Object host, String url, ImageView view, int width,
                                                          int height, int placeholder, int error) {
        url(host, url, view, 0, width, height, placeholder, error);
    }

    public static void loadRound(Object host, String url, ImageView view, int radius, int width, int height,
                                 int placeholder, int error) {
        url(host, url, view, radius, width, height, placeholder, error);
    }

    public static void loadRoundedImage(Object host, String url, ImageView view, int radius, int width, int height,
                                        int placeholder, int error) {
        url(host, url, view, radius, width, height, placeholder, error);
    }

    public static void loadRoundedImage(Object host, String url, ImageView view, int radius, int placeholder, int error) {
        url(host, url, view, radius, 0, 0, placeholder, error);
    }

    public static void loadRoundedImageWithContext(Object host, String url, ImageView view, int radius, int width,
                                                   int height, int placeholder, int error) {
        url(host, url, view, radius, width, height, placeholder, error);
    }

    public static void loadRounded(Object host, String url, ImageView view, int radius) {
        url(host, url, view, radius, 0, 0, 0, 0);
    }

    public static void intoView(RequestBuilder<?> request, ImageView view, int width, int height, int placeholder, int error) {
        into(request, view, 0, width, height, placeholder, error);
    }

    public static void loadRequest(RequestBuilder<?> request, ImageView view, int width, int height, int placeholder, int error) {
        into(request, view, 0, width, height, placeholder, error);
    }

    public static void loadRequestWithPlaceholder(RequestBuilder<?> request, ImageView view, int width, int height,
                                                  int placeholder, int error) {
        into(request, view, 0, width, height, placeholder, error);
    }

    public static void loadAvatar(RequestBuilder<?> request, ImageView view, int width, int height, int placeholder, int error) {
        into(request, view, 0, width, height, placeholder, error);
    }
}
