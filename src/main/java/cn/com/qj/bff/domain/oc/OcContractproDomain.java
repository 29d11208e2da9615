/*
 * Holds one extension row attached to an order: its own id and extension bill number, the order
 * number it belongs to, a type, a key with a name and two values, and a tenant. Every value is a
 * String except the Integer id, and each carries a ColumnName label. OcContractproService posts
 * this type for save and update.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OcContractproDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 7165328042197314106L;
    /**
     * Labelled 自增列 (auto-increment column); OcContractproService uses this id for get, delete and
     * state change.
     */
    @ColumnName("自增列")
    private Integer contractproId;
    @ColumnName("扩展单号")
    private String contractproBillcode;
    /**
     * Labelled 订单号 (order number); querycontractproByOrderCode finds extension rows by this value
     * together with tenantCode.
     */
    @ColumnName("订单号")
    private String contractBillcode;
    @ColumnName("类型")
    private String contractproType;
    /**
     * Extension key, name, value and value 1 are free text; nothing here enforces pairing or
     * uniqueness of keys.
     */
    @ColumnName("扩展KEY")
    private String contractproKey;
    @ColumnName("扩展名称")
    private String contractproName;
    @ColumnName("扩展值")
    private String contractproValue;
    @ColumnName("扩展值1")
    private String contractproValue1;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getContractproId() {
        return contractproId;
    }

    public void setContractproId(Integer contractproId) {
        this.contractproId = contractproId;
    }

    public String getContractproBillcode() {
        return contractproBillcode;
    }

    public void setContractproBillcode(String contractproBillcode) {
        this.contractproBillcode = contractproBillcode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractproType() {
        return contractproType;
    }

    public void setContractproType(String contractproType) {
        this.contractproType = contractproType;
    }

    public String getContractproKey() {
        return contractproKey;
    }

    public void setContractproKey(String contractproKey) {
        this.contractproKey = contractproKey;
    }

    public String getContractproName() {
        return contractproName;
    }

    public void setContractproName(String contractproName) {
        this.contractproName = contractproName;
    }

    public String getContractproValue() {
        return contractproValue;
    }

    public void setContractproValue(String contractproValue) {
        this.contractproValue = contractproValue;
    }

    public String getContractproValue1() {
        return contractproValue1;
    }

    public void setContractproValue1(String contractproValue1) {
        this.contractproValue1 = contractproValue1;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
