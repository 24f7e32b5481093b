// Stand-in for the Beego sign-in client, which no registry serves: see stubs/ in the README.
package com.tairanchina.beego.api.model;

public class BeegoTokenAuthenticationRequest {

    public final String appid, appkey, token;

    public BeegoTokenAuthenticationRequest(String appid, String appkey, String token) {
        this.appid = appid;
        this.appkey = appkey;
        this.token = token;
    }
}
