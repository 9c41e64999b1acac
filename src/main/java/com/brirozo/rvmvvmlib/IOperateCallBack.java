/*
 * Single-method callback used to signal that an operation has finished.
 */
package com.brirozo.rvmvvmlib;

public interface IOperateCallBack {
    void finishCallBack();
}
