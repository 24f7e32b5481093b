// Stand-in for the Beego sign-in client, which no registry serves: see stubs/ in the README.
package com.tairanchina.beego.api.model;

public class BeegoTokenExchangeRequest {

    public final String appid, appkey, code;

    public BeegoTokenExchangeRequest(String appid, String appkey, String code) {
        this.appid = appid;
        this.appkey = appkey;
        this.code = code;
    }
}
