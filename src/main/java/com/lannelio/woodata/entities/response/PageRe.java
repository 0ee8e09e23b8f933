package com.lannelio.woodata.entities.response;

import com.lannelio.woodata.entities.request.PageReq;

import java.util.List;

/**
 * One page of a list, with the request that fetched it.
 */
public class PageRe<T> {
    private final PageReq pageReq;
    private final List<T> response;

    public PageRe(PageReq pageReq, List<T> response) {
        this.pageReq = pageReq;
        this.response = response;
    }

    public PageReq getPageReq() {
        return pageReq;
    }

    public List<T> getResponse() {
        return response;
    }
}
