/*
 * Lightweight row holding only a summary date and a summed quantity, each with a ColumnName label.
 * The quantity is a BigDecimal, so decimal totals keep exact precision. DaOpsumListService returns
 * pages of this type from its simple query.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DaOpsumListBigDataReDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 8032271746530917462L;
    @ColumnName("汇总日期")
    private String opsumDate;
    @ColumnName("汇总数量")
    private BigDecimal opsumListNum;

    public String getOpsumDate() {
        return opsumDate;
    }

    public void setOpsumDate(String opsumDate) {
        this.opsumDate = opsumDate;
    }

    public BigDecimal getOpsumListNum() {
        return opsumListNum;
    }

    public void setOpsumListNum(BigDecimal opsumListNum) {
        this.opsumListNum = opsumListNum;
    }
}
