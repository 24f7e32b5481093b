// Stand-in for the Beego sign-in client, which no registry serves: see stubs/ in the README.
package com.tairanchina.beego.plugin;

import com.tairanchina.beego.api.model.BeegoToken;

public class BeegoSession {

    final BeegoToken token;

    public BeegoSession(BeegoToken token) {
        this.token = token;
    }
}
