/*
 * Footprint as read back, inheriting every footprint field and adding an Integer state labelled 状态
 * that updateFootprintState changes by footprintId.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class UmFootprintReDomain extends UmFootprintDomain implements Serializable {
    private static final long serialVersionUID = 2471680359231790524L;
    @ColumnName("状态")
    private Integer dataState;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
