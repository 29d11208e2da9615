// Stand-in for the platform's sign-in: puts the user and the site's codes into the HTTP session.
package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/stub", name = "登录替身")
public class SigninStubCon {

    @RequestMapping(value = "signin.json", name = "登录")
    @ResponseBody
    public HtmlJsonReBean signin(HttpServletRequest request, UserSession userSession) {
        HttpSession session = request.getSession();
        session.setAttribute("userSession", userSession);
        for (String name : new String[] {"tenantCode", "proappCode", "oauthEnvCode", "tginfoChannel"}) {
            session.setAttribute(name, request.getParameter(name));
        }
        return new HtmlJsonReBean();
    }
}
