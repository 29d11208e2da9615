/*
 * Forwards create, read, update, delete, paging and state-change calls for summary list records to
 * the remote API through ApiRouter. Each call is named by the SYS_CODE prefix plus the API name.
 * Single-id calls send a one-entry map as the body, entity calls send the domain object itself,
 * and paging calls get a SupQueryResult back.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.router.ApiRouter;
import cn.com.qj.bff.domain.da.DaOpsumListBigDataReDomain;
import cn.com.qj.bff.domain.da.DaOpsumListDomain;
import cn.com.qj.bff.domain.da.DaOpsumListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DaOpsumListService {
    /**
     * Joined without a separator, so for example SYS_CODE + "saveOpsumList" gives
     * "da.opsumList.saveOpsumList", which ApiRouter appends to the base URL.
     */
    private static final String SYS_CODE = "da.opsumList.";
    @Autowired
    private ApiRouter apiRouter;

    public HtmlJsonReBean saveOpsumList(DaOpsumListDomain daOpsumListDomain) {
        return apiRouter.invoke(SYS_CODE + "saveOpsumList", daOpsumListDomain, HtmlJsonReBean.class);
    }

    public DaOpsumListReDomain getOpsumList(Integer opsumListId) {
        // The body is a one-entry map of opsumListId. A null id is still sent because singletonMap
        // accepts a null value, and an empty reply yields null.
        return apiRouter.invoke(SYS_CODE + "getOpsumList", Collections.singletonMap("opsumListId", opsumListId), DaOpsumListReDomain.class);
    }

    public HtmlJsonReBean updateOpsumList(DaOpsumListDomain daOpsumListDomain) {
        return apiRouter.invoke(SYS_CODE + "updateOpsumList", daOpsumListDomain, HtmlJsonReBean.class);
    }

    public HtmlJsonReBean deleteOpsumList(Integer opsumListId) {
        return apiRouter.invoke(SYS_CODE + "deleteOpsumList", Collections.singletonMap("opsumListId", opsumListId), HtmlJsonReBean.class);
    }

    public SupQueryResult<DaOpsumListReDomain> queryOpsumListPage(Map<String, Object> param) {
        return apiRouter.invokePage(SYS_CODE + "queryOpsumListPage", param, DaOpsumListReDomain.class);
    }

    /**
     * Rows carry only a date and a quantity, through the lighter DaOpsumListBigDataReDomain.
     */
    public SupQueryResult<DaOpsumListBigDataReDomain> querySimpleOpsumListPage(Map<String, Object> param) {
        return apiRouter.invokePage(SYS_CODE + "querySimpleOpsumListPage", param, DaOpsumListBigDataReDomain.class);
    }

    public HtmlJsonReBean updateOpsumListState(Integer opsumListId, Integer dataState, Integer oldDataState, Map<String, Object> param) {
        Map<String, Object> map = new HashMap<>();
        if (null != param) {
            map.putAll(param);
        }
        // These keys are written after the copy, so they override any same-named entries in param.
        // A null param leaves the map holding just these three keys.
        map.put("opsumListId", opsumListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        return apiRouter.invoke(SYS_CODE + "updateOpsumListState", map, HtmlJsonReBean.class);
    }
}
