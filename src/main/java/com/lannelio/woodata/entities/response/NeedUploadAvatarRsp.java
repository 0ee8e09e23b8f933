package com.lannelio.woodata.entities.response;

public class NeedUploadAvatarRsp {
    public boolean showUploadAvatar;
}
