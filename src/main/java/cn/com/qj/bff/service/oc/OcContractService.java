/*
 * Wraps four contract calls under the "oc.contract." prefix. Two lookups pass the caller's map
 * through and return one OcContractReDomain, an update posts an OcContractDomain, and a paged
 * query returns a SupQueryResult.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.router.ApiRouter;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OcContractService {
    private static final String SYS_CODE = "oc.contract.";
    @Autowired
    private ApiRouter apiRouter;

    public OcContractReDomain getContractOneByCode(Map<String, Object> param) {
        // Same body and result type as getContractByCode; only the remote API name differs, so any
        // difference between the two results comes from the remote side.
        return apiRouter.invoke(SYS_CODE + "getContractOneByCode", param, OcContractReDomain.class);
    }

    public OcContractReDomain getContractByCode(Map<String, Object> param) {
        return apiRouter.invoke(SYS_CODE + "getContractByCode", param, OcContractReDomain.class);
    }

    public HtmlJsonReBean updateContract(OcContractDomain ocContractDomain) {
        // The whole domain object is the body, nested goodsList included, and the remote reply
        // comes back as HtmlJsonReBean.
        return apiRouter.invoke(SYS_CODE + "updateContract", ocContractDomain, HtmlJsonReBean.class);
    }

    public SupQueryResult<OcContractReDomain> queryContractPage(Map<String, Object> param) {
        return apiRouter.invokePage(SYS_CODE + "queryContractPage", param, OcContractReDomain.class);
    }
}
