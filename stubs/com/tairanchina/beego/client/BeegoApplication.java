// Stand-in for the Beego sign-in client, which no registry serves: see stubs/ in the README.
// It is the sign-in service itself, in memory: a sign-in code is the id of the user it was issued
// to; an exchange issues a new random token for that user, and only tokens it issued authenticate.
package com.tairanchina.beego.client;

import com.tairanchina.beego.api.BeegoApiProvider;
import com.tairanchina.beego.api.model.BeegoToken;
import com.tairanchina.beego.api.model.BeegoTokenAuthenticationRequest;
import com.tairanchina.beego.api.model.BeegoTokenExchangeRequest;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BeegoApplication {

    private final BeegoApplicationConfiguration configuration;

    private final Map<String, String> userIdByToken = new ConcurrentHashMap<>();

    public BeegoApplication(BeegoApplicationConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Nothing to prepare: the stand-in registers nowhere. */
    public void init() {
    }

    public void start() {
        BeegoApiProvider.beegoService = this;
    }

    public String exchangeBeegoToken(BeegoTokenExchangeRequest request) {
        checkApplication(request.appid, request.appkey);
        String token = UUID.randomUUID().toString();
        userIdByToken.put(token, request.code);
        return token;
    }

    public BeegoToken authenticationBeegoToken(BeegoTokenAuthenticationRequest request) {
        checkApplication(request.appid, request.appkey);
        String userId = userIdByToken.get(request.token);
        if (userId == null) {
            throw new IllegalArgumentException("token refused");
        }
        return new BeegoToken(userId);
    }

    private void checkApplication(String appid, String appkey) {
        if (!Objects.equals(appid, configuration.appid) || !Objects.equals(appkey, configuration.appkey)) {
            throw new IllegalArgumentException("appid/appkey refused");
        }
    }
}
