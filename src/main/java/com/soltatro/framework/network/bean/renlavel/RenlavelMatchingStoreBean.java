package com.soltatro.framework.network.bean.renlavel;

import com.soltatro.framework.network.bean.common.FileBean;

/**
 * Read-only store entry with a FileBean logo and a store name, both null unless filled.
 */
public class RenlavelMatchingStoreBean {
    private FileBean storeLogoDto;
    private String storeName;

    public FileBean getStoreLogoDto() {
        return storeLogoDto;
    }

    public String getStoreName() {
        return storeName;
    }
}
