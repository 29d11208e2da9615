/*
 * Base for controllers: reads per-user values stored as HttpSession attributes and builds
 * parameter maps, either from all request parameters plus the session tenant code, or from a
 * comma-separated key list paired with values; subclasses supply getContext.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SpringmvcController {

    /**
     * getClass() resolves to the concrete subclass, so log lines carry that controller's name.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());

    protected abstract String getContext();

    protected UserSession getUserSession(HttpServletRequest request) {
        // getSession() creates a session if none exists; an absent attribute yields null.
        return (UserSession) request.getSession().getAttribute("userSession");
    }

    protected String getTenantCode(HttpServletRequest request) {
        return (String) request.getSession().getAttribute("tenantCode");
    }

    protected String getProappCode(HttpServletRequest request) {
        return (String) request.getSession().getAttribute("proappCode");
    }

    protected String getOauthEnvCode(HttpServletRequest request) {
        return (String) request.getSession().getAttribute("oauthEnvCode");
    }

    protected String getTginfoChannel(HttpServletRequest request) {
        return (String) request.getSession().getAttribute("tginfoChannel");
    }

    protected Map<String, Object> getQueryMapParams(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<>();
        Enumeration<String> names = request.getParameterNames();
        while (names.hasMoreElements()) {
            String name = names.nextElement();
            // getParameter keeps only the first value of a multi-valued parameter.
            param.put(name, request.getParameter(name));
        }
        // Written after the loop, so the session tenant code, even null, replaces any request
        // parameter named tenantCode.
        param.put("tenantCode", getTenantCode(request));
        return param;
    }

    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        return getQueryMapParams(request);
    }

    protected Map<String, Object> getQueryMapParam(String keys, Object... values) {
        Map<String, Object> param = new HashMap<>();
        // Keys pair with values by position, untrimmed: "a,b" with (1, 2) gives {a=1, b=2}; fewer
        // values than keys throws ArrayIndexOutOfBoundsException.
        String[] names = keys.split(",");
        for (int i = 0; i < names.length; i++) {
            param.put(names[i], values[i]);
        }
        return param;
    }
}
