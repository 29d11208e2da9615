/*
 * Manages order extension records, which are key and value rows tied to an order number, through
 * ApiRouter under the "oc.contractpro." prefix. It covers save, lookup by id or by order, update,
 * delete, paging and state change. Lookup by order returns a list and lookup by id a single
 * record, while writes return the remote reply as HtmlJsonReBean.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.router.ApiRouter;
import cn.com.qj.bff.domain.oc.OcContractproDomain;
import cn.com.qj.bff.domain.oc.OcContractproReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OcContractproService {
    /**
     * API names keep the lower-case "contractpro" spelling, for example
     * "oc.contractpro.savecontractpro", and must match the remote names exactly.
     */
    private static final String SYS_CODE = "oc.contractpro.";
    @Autowired
    private ApiRouter apiRouter;

    public HtmlJsonReBean savecontractpro(OcContractproDomain ocContractproDomain) {
        return apiRouter.invoke(SYS_CODE + "savecontractpro", ocContractproDomain, HtmlJsonReBean.class);
    }

    public List<OcContractproReDomain> querycontractproByOrderCode(String tenantCode, String contractBillcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        // An empty reply gives null rather than an empty list, so callers must handle both.
        return apiRouter.invokeList(SYS_CODE + "querycontractproByOrderCode", map, OcContractproReDomain.class);
    }

    public OcContractproReDomain getcontractpro(Integer contractproId) {
        // A null id is still sent, as a one-entry map whose value is null.
        return apiRouter.invoke(SYS_CODE + "getcontractpro", Collections.singletonMap("contractproId", contractproId), OcContractproReDomain.class);
    }

    public HtmlJsonReBean updatecontractpro(OcContractproDomain ocContractproDomain) {
        return apiRouter.invoke(SYS_CODE + "updatecontractpro", ocContractproDomain, HtmlJsonReBean.class);
    }

    public HtmlJsonReBean deletecontractpro(Integer contractproId) {
        return apiRouter.invoke(SYS_CODE + "deletecontractpro", Collections.singletonMap("contractproId", contractproId), HtmlJsonReBean.class);
    }

    public SupQueryResult<OcContractproReDomain> querycontractproPage(Map<String, Object> param) {
        return apiRouter.invokePage(SYS_CODE + "querycontractproPage", param, OcContractproReDomain.class);
    }

    public HtmlJsonReBean updatecontractproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> param) {
        Map<String, Object> map = new HashMap<>();
        if (null != param) {
            map.putAll(param);
        }
        // Put after copying param, so the id and both states override any same-named keys it
        // carried; a null param is simply skipped.
        map.put("contractproId", contractproId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        return apiRouter.invoke(SYS_CODE + "updatecontractproState", map, HtmlJsonReBean.class);
    }
}
