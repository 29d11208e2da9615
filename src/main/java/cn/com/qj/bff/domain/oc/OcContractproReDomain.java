/*
 * Extension row as read back, adding an Integer state labelled 状态 that updatecontractproState in
 * OcContractproService changes by id.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class OcContractproReDomain extends OcContractproDomain implements Serializable {
    private static final long serialVersionUID = -3190853628771028439L;
    @ColumnName("状态")
    private Integer dataState;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
