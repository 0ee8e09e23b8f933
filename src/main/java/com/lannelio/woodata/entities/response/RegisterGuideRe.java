package com.lannelio.woodata.entities.response;

import com.lannelio.woodata.entities.UserBean;

import java.util.List;

public class RegisterGuideRe {
    public String title;
    public String content;
    public List<UserBean> users;
}
