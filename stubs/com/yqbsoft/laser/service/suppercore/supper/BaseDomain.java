// Stand-in for the maker's domain base class (com.yqbsoft.laser.service.suppercore.supper.BaseDomain).
package com.yqbsoft.laser.service.suppercore.supper;

import java.io.Serializable;

public class BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
}
