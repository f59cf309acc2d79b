/*
 * Turns a server JSON reply into a status code and a message. parse fills code from "code", then
 * "ret_code", then "error", each key present overwriting the one before, and fills msg from
 * "message". isOk treats code 0 as success. Any parse failure comes back as AppException.json.
 */
package com.quariren.mm.bean;

import android.util.Log;

import com.quariren.mm.app.AppException;
import com.quariren.mm.common.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 实现接口的数据实体
 */
public class Result implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 使用TAG来辨别日志中的输出内容属于那个类或者那个接口 */
    private static final String tag = "Result";
    /** 运行状态码 0为正确返回 */
    private int code = 0;
    private String msg;

    /**
     * Example: {"code":"5","error":""} first sets code to 5, then the empty error resets it to 0.
     * A reply with none of the three keys keeps the default 0 and counts as ok. Input that is not
     * a JSON object fails the cast and is wrapped like any other error.
     */
    public Result parse(String jsonData) throws AppException {
        try {
            JSONTokener jsonTokener = new JSONTokener(jsonData);
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            // 获取参数1:code/ret_code/error
            if (jsonObject.has("code")) {
                // Reads the value as a string and then parses it, so both "3" and 3 are accepted.
                // A non-numeric value throws and is converted to AppException.
                this.setCode(Integer.parseInt(jsonObject.getString("code")));
            }
            if (jsonObject.has("ret_code")) {
                this.setCode(jsonObject.getInt("ret_code"));
            }
            if (jsonObject.has("error")) {
                // error为空时视为正确返回
                if (!StringUtils.isEmpty(jsonObject.get("error").toString())) {
                    this.setCode(jsonObject.getInt("error"));
                } else {
                    this.setCode(0);
                }
            }
            // 获取参数2:message
            if (jsonObject.has("message")) {
                this.setMsg(jsonObject.getString("message"));
            }
            Log.e(tag, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:::" + this.getCode());
            Log.e(tag, "\ufffd\ufffd\ufffd\ufffd\ufffd\u03e2:::" + this.getMsg());
            return this;
        } catch (Exception e) {
            throw AppException.json(e);
        }
    }

    public boolean isOk() {
        if (this.code == 0) {
            return true;
        } else {
            return false;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
