package com.alveren.rest.base.configure;

import com.alveren.rest.base.helper.ResourceHelper;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Provider
public class ExceptionMapperSupport implements ExceptionMapper<Exception> {
    private final static Logger logger = LoggerFactory.getLogger(ExceptionMapperSupport.class);

    /**
     * Every exception reaching the resource layer is logged and mapped here. A BusinessException
     * becomes a 400 with its error code, the framework's HTTP exceptions (404, 405, …) keep their
     * own response, and anything else becomes a 500.
     */
    @Override
    public Response toResponse(Exception exception) {
        logger.error("--resource层捕获异常--", exception);
        if (exception instanceof WebApplicationException) {
            return ((WebApplicationException) exception).getResponse();
        }
        return ResourceHelper.toError(exception);
    }
}
