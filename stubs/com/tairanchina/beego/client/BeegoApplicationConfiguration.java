// Stand-in for the Beego sign-in client, which no registry serves: see stubs/ in the README.
package com.tairanchina.beego.client;

public class BeegoApplicationConfiguration {

    final String appid, appkey;

    /** appName and register name the application to a real sign-in service, which the stand-in does not reach. */
    public BeegoApplicationConfiguration(String appName, String register, String appid, String appkey) {
        this.appid = appid;
        this.appkey = appkey;
    }
}
