// Stand-in for EasyFloat 1.3 (com.lzf.easyfloat.interfaces.OnPermissionResult).
package com.lzf.easyfloat.interfaces;

/** The answer to a float-window permission request. */
public interface OnPermissionResult {
    void permissionResult(boolean granted);
}
