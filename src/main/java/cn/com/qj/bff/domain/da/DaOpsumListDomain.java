/*
 * Holds one summary list row: a summary code and date, up to three dimension codes, a statistic
 * type and name, a summed quantity and a tenant. Each field carries a ColumnName label and stays
 * null until set. DaOpsumListService posts it for save and update, while reads come back as
 * DaOpsumListReDomain.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DaOpsumListDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -4761127835902648105L;
    /**
     * Labelled 自增列 (auto-increment column); DaOpsumListService uses this id for get, delete and
     * state change.
     */
    @ColumnName("自增列")
    private Integer opsumListId;
    @ColumnName("汇总代码")
    private String opsumCode;
    /**
     * The date is kept as a plain String, so its format is whatever the caller or the remote side
     * supplies; no parsing happens here.
     */
    @ColumnName("汇总日期")
    private String opsumDate;
    /**
     * Labelled dimension code, dimension code 1 and dimension code 2; each is independent of the
     * others and may be null.
     */
    @ColumnName("维度代码")
    private String opsumDimcode;
    @ColumnName("维度代码1")
    private String opsumDimcode1;
    @ColumnName("维度代码2")
    private String opsumDimcode2;
    @ColumnName("统计类型")
    private String opsetType;
    @ColumnName("统计名称")
    private String opsetName;
    /**
     * BigDecimal keeps summed quantities exact instead of rounding them as a double would.
     */
    @ColumnName("汇总数量")
    private BigDecimal opsumListNum;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getOpsumListId() {
        return opsumListId;
    }

    public void setOpsumListId(Integer opsumListId) {
        this.opsumListId = opsumListId;
    }

    public String getOpsumCode() {
        return opsumCode;
    }

    public void setOpsumCode(String opsumCode) {
        this.opsumCode = opsumCode;
    }

    public String getOpsumDate() {
        return opsumDate;
    }

    public void setOpsumDate(String opsumDate) {
        this.opsumDate = opsumDate;
    }

    public String getOpsumDimcode() {
        return opsumDimcode;
    }

    public void setOpsumDimcode(String opsumDimcode) {
        this.opsumDimcode = opsumDimcode;
    }

    public String getOpsumDimcode1() {
        return opsumDimcode1;
    }

    public void setOpsumDimcode1(String opsumDimcode1) {
        this.opsumDimcode1 = opsumDimcode1;
    }

    public String getOpsumDimcode2() {
        return opsumDimcode2;
    }

    public void setOpsumDimcode2(String opsumDimcode2) {
        this.opsumDimcode2 = opsumDimcode2;
    }

    public String getOpsetType() {
        return opsetType;
    }

    public void setOpsetType(String opsetType) {
        this.opsetType = opsetType;
    }

    public String getOpsetName() {
        return opsetName;
    }

    public void setOpsetName(String opsetName) {
        this.opsetName = opsetName;
    }

    public BigDecimal getOpsumListNum() {
        return opsumListNum;
    }

    public void setOpsumListNum(BigDecimal opsumListNum) {
        this.opsumListNum = opsumListNum;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
