// Stand-in for the Beego sign-in client, which no registry serves: see stubs/ in the README.
package com.tairanchina.beego.plugin;

/** Holds the session of the current thread. */
public class BeegoSessionHolder {

    private static final ThreadLocal<BeegoSession> session = new ThreadLocal<>();

    public static void setSession(BeegoSession beegoSession) {
        session.set(beegoSession);
    }
}
