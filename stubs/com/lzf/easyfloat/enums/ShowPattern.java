// Stand-in for EasyFloat 1.3 (com.lzf.easyfloat.enums.ShowPattern): only the pattern the app uses.
package com.lzf.easyfloat.enums;

/** When the float shows; ALL_TIME: in the foreground and the background. */
public enum ShowPattern {
    ALL_TIME
}
