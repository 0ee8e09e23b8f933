/*
 * Implements GSYVideoGLView.c_2 without adding any members of its own.
 */
package video.render;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

public class GlViewCallback implements GSYVideoGLView.c_2 {
}
