/*
 * Advances an order in the contract engine by posting the caller's parameters, together with the
 * order number and tenant code, to "oc.contractEngine.sendContractNext".
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.router.ApiRouter;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OcContractEngineService {
    private static final String SYS_CODE = "oc.contractEngine.";
    @Autowired
    private ApiRouter apiRouter;

    public HtmlJsonReBean sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> param) {
        // param must not be null, since the copy constructor reads it; the two puts that follow
        // override any same keys it carried.
        Map<String, Object> map = new HashMap<>(param);
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        return apiRouter.invoke(SYS_CODE + "sendContractNext", map, HtmlJsonReBean.class);
    }
}
