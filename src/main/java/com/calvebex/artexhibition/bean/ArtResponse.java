package com.calvebex.artexhibition.bean;

import java.io.Serializable;

/**
 * 统一请求返回: code "0" is success; the beans that extend it add their own result.
 */
public class ArtResponse implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
