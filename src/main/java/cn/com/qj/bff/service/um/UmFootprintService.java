/*
 * Handles footprint records through ApiRouter under the "um.footprint." prefix. A record is
 * addressed either by its numeric footprintId, sent as a one-entry map, or by the pair of
 * tenantCode and footprintCode, sent as a two-entry map. Saves and updates post the whole
 * UmFootprintDomain. Reads return UmFootprintReDomain, which adds dataState, and writes return the
 * remote reply as HtmlJsonReBean.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.router.ApiRouter;
import cn.com.qj.bff.domain.um.UmFootprintDomain;
import cn.com.qj.bff.domain.um.UmFootprintReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UmFootprintService {
    private static final String SYS_CODE = "um.footprint.";
    @Autowired
    private ApiRouter apiRouter;

    public HtmlJsonReBean saveFootprint(UmFootprintDomain umFootprintDomain) {
        return apiRouter.invoke(SYS_CODE + "saveFootprint", umFootprintDomain, HtmlJsonReBean.class);
    }

    public UmFootprintReDomain getFootprint(Integer footprintId) {
        // The body is a one-entry map of footprintId, and an empty reply yields null rather than
        // an exception.
        return apiRouter.invoke(SYS_CODE + "getFootprint", Collections.singletonMap("footprintId", footprintId), UmFootprintReDomain.class);
    }

    public UmFootprintReDomain getFootprintByCode(String tenantCode, String footprintCode) {
        // Neither code is checked here, so null values are sent as given in the two-entry body.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("footprintCode", footprintCode);
        return apiRouter.invoke(SYS_CODE + "getFootprintByCode", map, UmFootprintReDomain.class);
    }

    public HtmlJsonReBean updateFootprint(UmFootprintDomain umFootprintDomain) {
        return apiRouter.invoke(SYS_CODE + "updateFootprint", umFootprintDomain, HtmlJsonReBean.class);
    }

    public HtmlJsonReBean deleteFootprint(Integer footprintId) {
        return apiRouter.invoke(SYS_CODE + "deleteFootprint", Collections.singletonMap("footprintId", footprintId), HtmlJsonReBean.class);
    }

    public HtmlJsonReBean deleteFootprintByCode(String tenantCode, String footprintCode) {
        // Uses the same tenantCode and footprintCode body as getFootprintByCode, only under the
        // delete API name.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("footprintCode", footprintCode);
        return apiRouter.invoke(SYS_CODE + "deleteFootprintByCode", map, HtmlJsonReBean.class);
    }

    public SupQueryResult<UmFootprintReDomain> queryFootprintPage(Map<String, Object> param) {
        return apiRouter.invokePage(SYS_CODE + "queryFootprintPage", param, UmFootprintReDomain.class);
    }

    public HtmlJsonReBean updateFootprintState(Integer footprintId, Integer dataState, Integer oldDataState) {
        // Unlike the other state updates in this document there is no extra param map; the body
        // holds exactly the id, the new state and the old state.
        Map<String, Object> map = new HashMap<>();
        map.put("footprintId", footprintId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        return apiRouter.invoke(SYS_CODE + "updateFootprintState", map, HtmlJsonReBean.class);
    }
}
