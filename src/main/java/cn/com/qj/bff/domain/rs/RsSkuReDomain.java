/*
 * Describes one SKU as seen through a channel: its SKU code, channel code and name, tenant, a bill
 * state and a supply quantity, each with a ColumnName label. SearchengineService returns lists of
 * this type and RsSkuService returns a single one.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsSkuReDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 5536018826317395741L;
    @ColumnName("SKU代码")
    private String skuCode;
    /**
     * Channel code and name sit side by side, with no check here that they match.
     */
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Labelled 单据状态 (bill state); an Integer code whose values are not defined in this class.
     */
    @ColumnName("单据状态")
    private Integer dataOpbillstate;
    /**
     * Labelled 供应数量 (supply quantity); BigDecimal keeps fractional quantities exact, and the field
     * stays null when a reply omits it.
     */
    @ColumnName("供应数量")
    private BigDecimal goodsSupplynum;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }
}
