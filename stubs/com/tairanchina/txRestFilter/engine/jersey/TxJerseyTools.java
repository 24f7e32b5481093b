// Stand-in for TxJerseyTools of the txRestFilter library, which no registry serves: see stubs/ in the README.
package com.tairanchina.txRestFilter.engine.jersey;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.Cookie;

public class TxJerseyTools {

    /** The token cookie, else the token query parameter; null when there is neither. */
    public static String getToken(ContainerRequestContext requestContext) {
        Cookie cookie = requestContext.getCookies().get("token");
        if (cookie != null) {
            return cookie.getValue();
        }
        return requestContext.getUriInfo().getQueryParameters().getFirst("token");
    }
}
