// Plain stand-in for AndroidAutoSize (not served): the marker for screens that keep their own sizes.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
