/*
 * Describes one user footprint event as a mutable Serializable bean. It records what kind of
 * action took place, which object it touched and how, and the product, authorization environment,
 * channel, user and tenant it belongs to. Every field carries a ColumnName label and stays null
 * until a setter or deserialization fills it. UmFootprintService posts instances for save and
 * update, and UmFootprintReDomain extends the class with a state for reads.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class UmFootprintDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -8420195712354982603L;
    /**
     * Labelled 自增列 (auto-increment column); Integer so it can be absent, and UmFootprintService
     * uses it as the single-key id for get and delete.
     */
    @ColumnName("自增列")
    private Integer footprintId;
    /**
     * Labelled 足迹代码 (footprint code); together with tenantCode it is the alternate key for
     * getFootprintByCode and deleteFootprintByCode.
     */
    @ColumnName("足迹代码")
    private String footprintCode;
    @ColumnName("足迹类型")
    private String footprintType;
    /**
     * The labels on this field and the next two read operated-object code, operated-object content
     * and operation mark, describing what the action touched.
     */
    @ColumnName("操作对象代码")
    private String footprintOpcode;
    @ColumnName("操作对象内容")
    private String footprintOpcont;
    @ColumnName("操作标记")
    private String footprintOpmark;
    /**
     * Labelled 产品代码 (product code); the next field is labelled as the authorization environment
     * code.
     */
    @ColumnName("产品代码")
    private String proappCode;
    @ColumnName("授权环境代码")
    private String oauthEnvCode;
    /**
     * Channel code and name are stored separately, so the name is not derived from the code here.
     */
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    /**
     * Labels read user code, user info code and user name; nothing in this class keeps them
     * consistent with each other.
     */
    @ColumnName("用户代码")
    private String userCode;
    @ColumnName("用户信息代码")
    private String userinfoCode;
    @ColumnName("用户名称")
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getFootprintId() {
        return footprintId;
    }

    public void setFootprintId(Integer footprintId) {
        this.footprintId = footprintId;
    }

    public String getFootprintCode() {
        return footprintCode;
    }

    public void setFootprintCode(String footprintCode) {
        this.footprintCode = footprintCode;
    }

    public String getFootprintType() {
        return footprintType;
    }

    public void setFootprintType(String footprintType) {
        this.footprintType = footprintType;
    }

    public String getFootprintOpcode() {
        return footprintOpcode;
    }

    public void setFootprintOpcode(String footprintOpcode) {
        this.footprintOpcode = footprintOpcode;
    }

    public String getFootprintOpcont() {
        return footprintOpcont;
    }

    public void setFootprintOpcont(String footprintOpcont) {
        this.footprintOpcont = footprintOpcont;
    }

    public String getFootprintOpmark() {
        return footprintOpmark;
    }

    public void setFootprintOpmark(String footprintOpmark) {
        this.footprintOpmark = footprintOpmark;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getOauthEnvCode() {
        return oauthEnvCode;
    }

    public void setOauthEnvCode(String oauthEnvCode) {
        this.oauthEnvCode = oauthEnvCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
