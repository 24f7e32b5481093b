// Stand-in for the Beego sign-in client, which no registry serves: see stubs/ in the README.
package com.tairanchina.beego.api.model;

public class BeegoToken {

    private final String userId;

    public BeegoToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
