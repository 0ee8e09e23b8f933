// Stand-in for EasyFloat 1.3 (com.lzf.easyfloat.anim.AppFloatDefaultAnimator).
package com.lzf.easyfloat.anim;

/** The app float's window animation; the stand-in shows and removes the float without one. */
public class AppFloatDefaultAnimator {
}
