/*
 * Minimal summary record carrying only a summary code, labelled 汇总代码; DaOpsumService maps each row
 * of its paged query to this type.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DaOpsumReDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -2904518836072931576L;
    @ColumnName("汇总代码")
    private String opsumCode;

    public String getOpsumCode() {
        return opsumCode;
    }

    public void setOpsumCode(String opsumCode) {
        this.opsumCode = opsumCode;
    }
}
