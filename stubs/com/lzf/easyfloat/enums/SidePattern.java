// Stand-in for EasyFloat 1.3 (com.lzf.easyfloat.enums.SidePattern): only the pattern the app uses.
package com.lzf.easyfloat.enums;

/** Where a dragged float settles; RESULT_HORIZONTAL: at the nearer side edge. */
public enum SidePattern {
    RESULT_HORIZONTAL
}
