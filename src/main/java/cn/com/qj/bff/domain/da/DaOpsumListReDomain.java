/*
 * Extends the operation-summary line domain with a data state, serializable for transfer, and
 * names that state column with a ColumnName annotation.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class DaOpsumListReDomain extends DaOpsumListDomain implements Serializable {
    private static final long serialVersionUID = 6318904476251129835L;
    @ColumnName("状态")
    private Integer dataState;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
