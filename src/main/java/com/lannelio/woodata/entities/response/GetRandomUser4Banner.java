package com.lannelio.woodata.entities.response;

import com.lannelio.woodata.entities.UserBean;

import java.util.List;

public class GetRandomUser4Banner {
    public List<UserBean> users;
    public boolean allowBatchHi;
}
