// Stand-in for EasyFloat 1.3 (com.lzf.easyfloat.anim.DefaultAnimator).
package com.lzf.easyfloat.anim;

/** The float's enter and exit animation; the stand-in shows and removes the float without one. */
public class DefaultAnimator {
}
