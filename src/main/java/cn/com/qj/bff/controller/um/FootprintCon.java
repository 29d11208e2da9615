/*
 * Serves JSON endpoints under /web/um/footprint for the logged-in user's browsing footprints, and
 * passes storage to UmFootprintService. Saving compares the footprint's channel with the site
 * channel, then either inserts a new record or updates the one already stored. Read, update and
 * delete endpoints first load the record and compare its userinfoCode with the session's
 * getUserPcode, so a user acts only on their own footprints. Update, delete by id and state change
 * all reuse getFootprint for that check. The platform listing gets the company channel from
 * getCompanyChannel, then sets each entry's dataState from search-engine SKU data.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmFootprintDomain;
import cn.com.qj.bff.domain.um.UmFootprintReDomain;
import cn.com.qj.bff.service.es.SearchengineService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UmFootprintService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/footprint", name = "用户足迹信息")
public class FootprintCon extends SpringmvcController {

    /**
     * Prefix for the log keys, e.g. "um.footprint.con.saveFootprint".
     */
    private static String CODE = "um.footprint.con";

    @Autowired
    private UmFootprintService umFootprintService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private SearchengineService searchengineService;

    @Override
    protected String getContext() {
        return "footprint";
    }

    /**
     * Type "0" is a SKU footprint matched by footprintOpcode, and any other type is a page
     * footprint matched by footprintOpcont. Returns an error bean when input, session, SKU channel
     * or site channel is missing, and an empty bean when the SKU's channel differs from the site
     * channel. Otherwise it returns the result of the save or the update.
     */
    @RequestMapping(value = "saveFootprint.json", name = "增加用户足迹信息")
    @ResponseBody
    public HtmlJsonReBean saveFootprint(HttpServletRequest request, UmFootprintDomain umFootprintDomain) {
        if (null == umFootprintDomain) {
            logger.error(CODE + ".saveFootprint", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveFootprint", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 先对参数进行判断是否已经存在
        Map<String, Object> param = new HashMap<>();
        param.put("footprintType", umFootprintDomain.getFootprintType());
        param.put("tenantCode", getTenantCode(request));
        param.put("fuzzy", false);
        param.put("userinfoCode", userSession.getUserPcode());
        // The lookup uses exact matching (fuzzy false) and is limited to this user and tenant, so
        // the same SKU or page is matched to the record already stored for this user.
        if (umFootprintDomain.getFootprintType().equals("0")) {
            param.put("footprintOpcode", umFootprintDomain.getFootprintOpcode());// 商品SKU编码-不支持模糊查询
        } else {
            param.put("footprintOpcont", umFootprintDomain.getFootprintOpcont());// 页面名称-不支持模糊查询
        }
        HashMap<String, Object> skuParam = new HashMap<>();
        skuParam.put("skuCode", umFootprintDomain.getFootprintOpcode());
        skuParam.put("tenantCode", getTenantCode(request));
        // Only SKU footprints fetch the SKU; page footprints keep skuByCode null, which later
        // selects the site channel and skips the channel comparison.
        RsSkuReDomain skuByCode = "0".equals(umFootprintDomain.getFootprintType()) ? rsSkuService.getSkuByCode(skuParam) : null;
        String channelCode = null == skuByCode ? null : skuByCode.getChannelCode();
        // A SKU footprint needs the SKU's own channel, both for the comparison and for storing.
        if("0".equals(umFootprintDomain.getFootprintType()) && StringUtils.isBlank(channelCode)) {
            return new HtmlJsonReBean("error", "商品渠道为空");
        }
        String tginfoChannel = "";
        String proappCode = getProappCode(request);
        // Mini-program sessions take the channel from the cached DisChannel of the buyer's
        // company; other environments use getTginfoChannel.
        if("wechatmini".equals(getOauthEnvCode(request))){
            String userinfoCode = "";
            // 判断是否是操作员，如果是那么就取父级Code
            if("buy".equals(userSession.getUserinfoQuality())) {
                userinfoCode = userSession.getUserinfoParentCode();
            }
            if("company".equals(userSession.getUserinfoQuality())) {
                userinfoCode = userSession.getUserPcode();
            }
            String tenantCode = getTenantCode(request);
            DisChannel disChannel =  (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",userinfoCode + "-" + 0 + "-" + tenantCode, DisChannel.class);
            if(null == disChannel) {
                logger.error(CODE + ".queryPromotionPageForC"," is null" + userinfoCode );
                return new HtmlJsonReBean("error", "渠道信息异常");
            }
            tginfoChannel = disChannel.getChannelCode();
        }else {
            tginfoChannel = getTginfoChannel(request);
        }
        if(StringUtils.isBlank(tginfoChannel)) {
            return new HtmlJsonReBean("error", "渠道信息异常");
        }
        // If skuByCode is non-null, the type is "0" and channelCode has already passed the blank
        // check, so this equals() call has a value to work on.
        if(null != skuByCode && !channelCode.equals(tginfoChannel)){
            logger.error(CODE + "saveFootprint 商品渠道和站点渠道不一致");
            return new HtmlJsonReBean();
        }
        SupQueryResult<UmFootprintReDomain> footprintList = umFootprintService.queryFootprintPage(param);
        JsonUtil.buildNormalBinder().toJson(footprintList);
        if (ListUtil.isEmpty(footprintList.getList())) {
            // 新增足迹
            umFootprintDomain.setProappCode(proappCode);
            umFootprintDomain.setOauthEnvCode(getOauthEnvCode(request));
            // For SKU footprints the stored channel is the SKU's, which the check above made equal
            // to tginfoChannel; page footprints store the site channel and no channel name.
            umFootprintDomain.setChannelCode(null == skuByCode ? tginfoChannel : skuByCode.getChannelCode());
            umFootprintDomain.setChannelName(null == skuByCode ? null : skuByCode.getChannelName());

            umFootprintDomain.setUserCode(userSession.getUserCode());
            umFootprintDomain.setUserinfoCode(userSession.getUserPcode());
            umFootprintDomain.setUserName(userSession.getMerberCompname());
            umFootprintDomain.setTenantCode(getTenantCode(request));
            return umFootprintService.saveFootprint(umFootprintDomain);
        } else {
            // 更新足迹最新时间
            if (null == footprintList.getList().get(0).getFootprintId()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            UmFootprintReDomain footprintReDomain = new UmFootprintReDomain();
            footprintReDomain.setFootprintId(footprintList.getList().get(0).getFootprintId());
            footprintReDomain.setTenantCode(footprintList.getList().get(0).getTenantCode());
            return umFootprintService.updateFootprint(footprintReDomain);
        }
    }

    /**
     * Returns the footprint only when it exists and its userinfoCode equals the session's
     * getUserPcode; otherwise it returns null. The other endpoints treat null as a failed
     * ownership check.
     */
    @RequestMapping(value = "getFootprint.json", name = "获取用户足迹信息信息")
    @ResponseBody
    public UmFootprintReDomain getFootprint(HttpServletRequest request, Integer footprintId) {
        if (StringUtils.isBlank(footprintId)) {
            logger.error(CODE + ".getFootprint", "param is null");
            return null;
        }
        UmFootprintReDomain umFootprintReDomain = umFootprintService.getFootprint(footprintId);
        if (null == umFootprintReDomain) {
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || !umFootprintReDomain.getUserinfoCode().equals(userSession.getUserPcode())) {
            logger.error(CODE + ".getFootprint.user", "user is null");
            return null;
        }
        return umFootprintReDomain;
    }

    /**
     * Ownership is checked on the stored record before the user and tenant fields are overwritten
     * from the session, so the request cannot set them to another user.
     */
    @RequestMapping(value = "updateFootprint.json", name = "更新用户足迹信息")
    @ResponseBody
    public HtmlJsonReBean updateFootprint(HttpServletRequest request, UmFootprintDomain umFootprintDomain) {
        if (null == umFootprintDomain) {
            logger.error(CODE + ".updateFootprint", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateFootprint", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null == getFootprint(request, umFootprintDomain.getFootprintId())) {
            logger.error(CODE + ".updateFootprint.user", "user is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "user");
        }
        umFootprintDomain.setUserCode(userSession.getUserCode());
        umFootprintDomain.setUserinfoCode(userSession.getUserPcode());
        umFootprintDomain.setUserName(userSession.getMerberCompname());
        umFootprintDomain.setTenantCode(getTenantCode(request));
        return umFootprintService.updateFootprint(umFootprintDomain);
    }

    @RequestMapping(value = "deleteFootprint.json", name = "删除用户足迹信息")
    @ResponseBody
    public HtmlJsonReBean deleteFootprint(HttpServletRequest request, Integer footprintId) {
        if (StringUtils.isBlank(footprintId)) {
            logger.error(CODE + ".deleteFootprint", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 判断当前用户是否是该足迹创建人
        if (null == getFootprint(request, footprintId)) {
            logger.error(CODE + ".deleteFootprint.user", "user is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "user");
        }
        return umFootprintService.deleteFootprint(footprintId);
    }

    /**
     * The lookup uses the session's tenant code, but the delete uses the request's tenant code.
     */
    @RequestMapping(value = "deleteFootprintByCode.json", name = "通过CODE删除用户足迹信息")
    @ResponseBody
    public HtmlJsonReBean deleteFootprintByCode(HttpServletRequest request, String footprintCode) {
        if (StringUtils.isBlank(footprintCode)) {
            logger.error(CODE + ".deleteFootprintByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".deleteFootprintByCode.userSession", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmFootprintReDomain footprintByCode = umFootprintService.getFootprintByCode(userSession.getTenantCode(), footprintCode);
        if (null == footprintByCode || !footprintByCode.getUserinfoCode().equals(userSession.getUserPcode())) {
            logger.error(CODE + ".deleteFootprintByCode.footprintByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return umFootprintService.deleteFootprintByCode(getTenantCode(request), footprintCode);
    }

    /**
     * Takes comma-separated codes, e.g. "A1,B2". Every code is checked for ownership before any
     * delete runs, so one unknown or foreign code stops the whole batch with nothing removed. The
     * bean returned is the one from the last delete.
     */
    @RequestMapping(value = "deleteFootprintByCodeStr.json", name = "通过CODE删除用户足迹信息-批量删除")
    @ResponseBody
    public HtmlJsonReBean deleteFootprintByCodeStr(HttpServletRequest request, String footprintCodeStr) {
        if(StringUtils.isBlank(footprintCodeStr)){
            logger.error(CODE + ".deleteFootprintByCodeStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        List<String> codeList = getCodeList(footprintCodeStr);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".deleteFootprintByCodeStr.userSession", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        for (String footprintCode : codeList) {
            UmFootprintReDomain footprintByCode = umFootprintService.getFootprintByCode(userSession.getTenantCode(), footprintCode);
            if (null == footprintByCode || !footprintByCode.getUserinfoCode().equals(userSession.getUserPcode())) {
                logger.error(CODE + ".deleteFootprintByCodeStr.footprintByCode", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
        }
        for (String footprintCode : codeList) {
            htmlJsonReBean = umFootprintService.deleteFootprintByCode(getTenantCode(request), footprintCode);
        }
        return htmlJsonReBean;
    }
    /**
     * Splits on commas without trimming: "A1, B2" gives "A1" and " B2", and "A1,,B2" keeps an
     * empty middle entry. Empty or null input returns null.
     */
    private List<String> getCodeList(String footprintCodeStr) {
        List<String> codeList = null;
        if (null != footprintCodeStr && footprintCodeStr.length() > 0) {
            String codeStr[] = footprintCodeStr.split(",");
            codeList = new ArrayList<>();
            for (String code : codeStr) {
                codeList.add(code);
            }
        }
        return codeList;
    }
    /**
     * Lists only the session user's footprints, with fuzzy matching and ordering turned on; the
     * session's userinfoCode replaces any value sent in the request.
     */
    @RequestMapping(value = "queryFootprintPage.json", name = "用户查询用户足迹信息分页列表")
    @ResponseBody
    public SupQueryResult<UmFootprintReDomain> queryFootprintPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryFootprintPage", "UserSession is null");
            return null;
        }
        if (null != param) {
            param.put("userinfoCode", userSession.getUserPcode());
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return umFootprintService.queryFootprintPage(param);
    }
    /**
     * Limits the list to footprintOpmark "00", sorts it with the most recently modified first, and
     * adds a channel filter when one is found. Then it sets each entry's dataState from
     * search-engine SKU data.
     */
    @RequestMapping(value = "queryFootprintPagePlat.json", name = "查询用户足迹信息分页列表")
    @ResponseBody
    public SupQueryResult<UmFootprintReDomain> queryFootprintPagePlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryFootprintPagePlat", "UserSession is null");
            return null;
        }
        if (null != param) {
            param.put("footprintOpmark", "00");
            param.put("order", true);
            param.put("userinfoCode", userSession.getUserPcode());
            param.put("orderStr", "GMT_MODIFIED desc");
        }
        String channelCode = getCompanyChannel(request);
        // The channel filter is added only when getCompanyChannel finds a channel; an empty or
        // null result lists every channel.
        if(StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        SupQueryResult<UmFootprintReDomain> umFootprintReDomainSupQueryResult = umFootprintService.queryFootprintPage(param);
        // Joins the page's SKU codes with commas, e.g. footprints for S1 and S2 give "S1,S2", for
        // a single search-engine call.
        String skuCodeStr = "";
        for(UmFootprintReDomain umFootprintReDomain : umFootprintReDomainSupQueryResult.getList()) {
            if(StringUtils.isBlank(skuCodeStr)){
                skuCodeStr = umFootprintReDomain.getFootprintOpcode();
            }else {
                skuCodeStr = skuCodeStr + "," + umFootprintReDomain.getFootprintOpcode();
            }
        }
        List<RsSkuReDomain> skuReDomains = null;
        // A search failure is logged and leaves skuReDomains null, so the page is returned with
        // its stored states unchanged.
        try {
            skuReDomains = searchengineService.findReSkuListBySkuCode(skuCodeStr,userSession.getTenantCode());
        } catch (Exception e) {
            logger.error("queryShoppingPage makeEsByGoods is null",e);
        }
        Map<String, RsSkuReDomain> goodsMap = new HashMap<>();
        if(ListUtil.isNotEmpty(skuReDomains)) {

            for(RsSkuReDomain rsSkuReDomain : skuReDomains) {
                // Entries are keyed by SKU code and tenant, e.g. "S1-T1", matching the key each
                // footprint builds below.
                goodsMap.put(rsSkuReDomain.getSkuCode() + "-" + rsSkuReDomain.getTenantCode() , rsSkuReDomain);
            }
        }
        if(ListUtil.isNotEmpty(skuReDomains)) {
            for(UmFootprintReDomain umFootprintReDomain : umFootprintReDomainSupQueryResult.getList()) {
                RsSkuReDomain skuReDomain = goodsMap.get(umFootprintReDomain.getFootprintOpcode() + "-" + umFootprintReDomain.getTenantCode());
                if(null != skuReDomain) {
                    // 按商品单据状态设置足迹状态
                    if(1 == skuReDomain.getDataOpbillstate()){
                        umFootprintReDomain.setDataState(0);
                    }
                    if(0 == skuReDomain.getDataOpbillstate()){
                        umFootprintReDomain.setDataState(2);
                    }
                    // 商品供应数量
                    if(skuReDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0) {
                        umFootprintReDomain.setDataState(1);
                    }
                }else {
                    umFootprintReDomain.setDataState(3);
                }
            }
        }
        return umFootprintReDomainSupQueryResult;
    }
    /**
     * Finds the channel for the platform listing. A cached DisChannel for the company must exist,
     * or null is returned. Outside the mini-program the site channel is used first, and the cached
     * channel is the fallback when it is blank. Returns an empty string when the user quality is
     * neither "buy" nor "company".
     */
    public String getCompanyChannel(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        String channelCode = "";
        String userinfoCode = "";
        // 判断是否是操作员，如果是那么就取父级Code
        if("buy".equals(userSession.getUserinfoQuality())) {
            userinfoCode = userSession.getUserinfoParentCode();
        }
        if("company".equals(userSession.getUserinfoQuality())) {
            userinfoCode = userSession.getUserPcode();
        }
        // Both the company code and the session's own code must be present before the cache is
        // read; otherwise the empty default is returned.
        if(StringUtils.isNotBlank(userinfoCode) && StringUtils.isNotBlank(userSession.getUserPcode())) {
            String tenantCode = getTenantCode(request);
            DisChannel disChannel =  (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",userinfoCode + "-" + 0 + "-" + tenantCode, DisChannel.class);
            if(null == disChannel) {
                logger.error(CODE + ".find.childFlagstr"," is null" + userinfoCode );
                return null;
            }
            //获取站点渠道号
            if(!"wechatmini".equals(getOauthEnvCode(request))) {
                channelCode = getTginfoChannel(request);
            }
            if(StringUtils.isBlank(channelCode)){
                channelCode = disChannel.getChannelCode();
            }
        }
        return channelCode;
    }

    /**
     * footprintId arrives as text and is parsed with Integer.valueOf, so text that is not a number
     * throws NumberFormatException. Ownership goes through getFootprint before dataState and
     * oldDataState are passed to the service.
     */
    @RequestMapping(value = "updateFootprintState.json", name = "更新用户足迹信息状态")
    @ResponseBody
    public HtmlJsonReBean updateFootprintState(HttpServletRequest request, String footprintId,Integer dataState,Integer oldDataState){
        if(StringUtils.isBlank(footprintId)){
            logger.error(CODE + ".updateFootprintState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null == getFootprint(request, Integer.valueOf(footprintId))) {
            logger.error(CODE + ".updateFootprintState.user", "user is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "user");
        }
        return umFootprintService.updateFootprintState(Integer.valueOf(footprintId),dataState,oldDataState );
    }

}
