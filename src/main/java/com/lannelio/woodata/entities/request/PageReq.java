package com.lannelio.woodata.entities.request;

/**
 * Page number (from 1) and page size of a list request.
 */
public class PageReq {
    public int pageNum;
    public int pageSize;

    public PageReq() {
    }

    public PageReq(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
