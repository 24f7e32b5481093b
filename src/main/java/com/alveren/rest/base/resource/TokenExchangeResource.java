/*
 * Turns a one-time code from the URL path into a token through the Beego service, then checks that
 * token to get the user ID for the reply message. A blank code gets a 400 JSON error, and the
 * service is never called. On success the client gets a 200 JSON body and the token as a cookie.
 */
package com.alveren.rest.base.resource;

import com.alibaba.fastjson.JSONObject;
import com.alveren.rest.base.constant.TokenInfo;
import com.tairanchina.beego.api.BeegoApiProvider;
import com.tairanchina.beego.api.model.BeegoToken;
import com.tairanchina.beego.api.model.BeegoTokenAuthenticationRequest;
import com.tairanchina.beego.api.model.BeegoTokenExchangeRequest;

import java.text.MessageFormat;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Cookie;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.NewCookie;
import javax.ws.rs.core.Response;

/**
 * 令牌交换接口.
 */
@Path("token_exchange")
@Produces(MediaType.APPLICATION_JSON)
public class TokenExchangeResource {

	/**
	 * 交换令牌, 并将令牌写入 cookie.
	 *
	 * @param code the code to exchange
	 * @return the response
	 */
	@GET
	@Path("/{code}")
	public Response tokenExchange(@PathParam("code") String code) {
		if(code==null || code.isEmpty()){
		JSONObject result = new JSONObject();
		result.put("errorCode", "400");
		result.put("message", MessageFormat.format("{0}参数不能为空", code));
		return Response.status(Response.Status.BAD_REQUEST).entity(result.toJSONString()).type(MediaType.APPLICATION_JSON).build();
		} else {
			// The same app id and key from TokenInfo sign both the exchange and the following
			// check.
			BeegoTokenExchangeRequest request = new BeegoTokenExchangeRequest(TokenInfo.getAppid(), TokenInfo.getAppkey(), code);
			String tokenString = BeegoApiProvider.beegoService.exchangeBeegoToken(request);
			// Checking the token is the only way this method learns the user ID that the success
			// message shows.
			BeegoToken token = BeegoApiProvider.beegoService.authenticationBeegoToken(new BeegoTokenAuthenticationRequest(TokenInfo.getAppid(), TokenInfo.getAppkey(), tokenString));

			JSONObject result = new JSONObject();
			result.put("code", 200);
			result.put("message", "用户ID为“" + token.getUserId() + "”的令牌交换成功");
			
			// Path "/" sends the cookie on every request to this host, and a null domain limits it
			// to the host that set it.
			Cookie cookie = new Cookie("token", tokenString, "/", null);
			// The default max age makes it a session cookie, and httpOnly hides it from page scripts.
			// Secure is false, so it is also sent over plain HTTP.
			NewCookie newCookie = new NewCookie(cookie, null, NewCookie.DEFAULT_MAX_AGE, null, false, true);

			return Response.status(Response.Status.OK).entity(result.toJSONString())
					.cookie(newCookie).type(MediaType.APPLICATION_JSON).build();
		}
	}
}
