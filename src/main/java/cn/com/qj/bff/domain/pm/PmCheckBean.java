/*
 * Holds channel, promotion and product codes, a channel name, a payment mode, a tenant code, a
 * logistics amount and a UserBean. It extends BaseDomain and is Serializable. Every accessor is a
 * plain get or set with no validation, so any field may be null.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmCheckBean extends BaseDomain implements Serializable {
    /**
     * Fixed stream identifier; changing it breaks deserialization of instances written under the
     * old value.
     */
    private static final long serialVersionUID = 787709025077180966L;
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道代码")
    private String promotionCode;
    @ColumnName("产品代码")
    private String proappCode;
    @ColumnName("分销渠道名称")
    private String channelName;
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;
    /**
     * Package-private, not private, so classes in this package can read or assign it directly as
     * well as through the accessors.
     */
    UserBean userBean;
    private String tenantCode;
    /**
     * BigDecimal keeps the money amount exact; it stays null until set.
     */
    private BigDecimal logisMoney;

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public BigDecimal getLogisMoney() {
        return logisMoney;
    }

    public void setLogisMoney(BigDecimal logisMoney) {
        this.logisMoney = logisMoney;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
