// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.model;

/** QUERY_OLD looks for messages older than the anchor, QUERY_NEW for newer ones. */
public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
