package com.lannelio.woodata.entities.vmbean;

import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.PrevalentReq;

import java.util.List;

/**
 * A page of popular users with the request it answers. requestType is "refresh" or "loadmore".
 */
public class PopularListWrapBean {
    public List<UserBean> list;
    public PrevalentReq prevalentReq;
    public String requestType;
}
