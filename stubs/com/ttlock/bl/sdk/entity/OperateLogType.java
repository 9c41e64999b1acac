// Stand-in for the lock SDK's choice of which operation records to read.
package com.ttlock.bl.sdk.entity;

public enum OperateLogType {
    ALL,
    NEW
}
