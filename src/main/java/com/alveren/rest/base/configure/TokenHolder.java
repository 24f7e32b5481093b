/*
 * Keeps the authenticated token per thread; only same-package code, such as the login filter, may
 * set it.
 */
package com.alveren.rest.base.configure;

import com.tairanchina.beego.api.model.BeegoToken;

public class TokenHolder {

	private static final ThreadLocal<BeegoToken> beegoToken = new ThreadLocal<>();

	private TokenHolder() {}

	public static BeegoToken getToken() {
		return beegoToken.get();
	}

	static void setToken(BeegoToken token) {
		beegoToken.set(token);
	}
}
