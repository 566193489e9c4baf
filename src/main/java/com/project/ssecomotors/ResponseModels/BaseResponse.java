package com.project.ssecomotors.ResponseModels;

/**
 * Plain reply of the update and insert calls: error flag, message and optional HTML info.
 */
public class BaseResponse {

    private boolean error;
    private String msg, info;

    public boolean isError() { return error; }
    public String getMsg() { return msg; }
    public String getInfo() { return info; }
}
