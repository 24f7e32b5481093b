/*
 * Builds JSON responses for resources: errors, success and serialized objects. A BusinessException
 * maps to 400 with its error code's string as the body. Any other exception maps to 500, with its
 * message serialized like any other object. Objects go through FastJsonUtil with a status that
 * defaults to 200.
 */
package com.alveren.rest.base.helper;

import com.alveren.base.constants.CommonConstants;
import com.alveren.base.exception.BusinessException;
import com.alveren.base.utils.FastJsonUtil;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class ResourceHelper {

    public static Response toError(Exception e) {
        if (e instanceof BusinessException) {
            // Example: a BusinessException yields 400 whose body is its error code's toString()
            // value.
            return toError(((BusinessException) e).getErrorCode());
        }
        // A null message gives the text with "null" appended, still sent with a 500 status.
        return toJsonString("系统异常:" + e.getMessage(), Response.Status.INTERNAL_SERVER_ERROR);
    }

    /**
     * The message is sent as is, without serialization, under the JSON media type.
     */
    private static Response toError(String message) {
        return Response.status(Response.Status.BAD_REQUEST)
                .entity(message).type(MediaType.APPLICATION_JSON).build();
    }

    public static Response toError(CommonConstants.ErrorCode errorCode) {
        return toError(errorCode.toString());
    }

    public static Response toSuccess() {
        return Response.status(Response.Status.OK)
                .entity("{\"status\":\"success\"}").type(MediaType.APPLICATION_JSON).build();
    }

    /**
     * 将返回值转为JSON
     *
     * @param obj JavaBean实例、Map实例、List实例
     */
    public static Response toJsonStringDateByJSONField(Object obj, Response.Status... status) {
        // Only the first status given is used; extra ones are ignored, and passing none means 200.
        Response.Status s = Response.Status.OK;
        if (status.length > 0) {
            s = status[0];
        }
        return process(obj, s, true);
    }

    /**
     * 将返回值转为JSON
     *
     * @param obj JavaBean实例、Map实例、List实例
     */
    public static Response toJsonString(Object obj, Response.Status... status) {
        Response.Status s = Response.Status.OK;
        if (status.length > 0) {
            s = status[0];
        }
        return process(obj, s, false);
    }

    private static Response process(Object obj, Response.Status status, boolean isDateByJSONField) {
        if (obj != null) {
            String json;
            // The flag only selects which FastJsonUtil method serializes: the JSONField-date one
            // or the plain one.
            if (isDateByJSONField) {
                json = FastJsonUtil.toJsonStringDateByJSONField(obj);
            } else {
                json = FastJsonUtil.toJsonString(obj);
            }
            return Response.status(status).entity(json).
                    type(MediaType.APPLICATION_JSON).build();
        } else {
            // A null object yields the status with no entity, e.g. toJsonString(null) gives 200
            // with an empty body.
            return Response.status(status).build();
        }
    }

}
