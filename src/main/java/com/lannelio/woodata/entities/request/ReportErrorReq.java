package com.lannelio.woodata.entities.request;

public class ReportErrorReq {
    public String scene;
    public String type;
    public int code;
    public String detail;
}
