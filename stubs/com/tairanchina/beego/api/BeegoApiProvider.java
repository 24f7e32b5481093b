// Stand-in for the Beego sign-in client, which no registry serves: see stubs/ in the README.
package com.tairanchina.beego.api;

import com.tairanchina.beego.client.BeegoApplication;

public class BeegoApiProvider {

    /** Set by BeegoApplication.start(). */
    public static BeegoApplication beegoService;
}
