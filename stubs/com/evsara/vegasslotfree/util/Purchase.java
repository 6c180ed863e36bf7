// Stand-in for the Play billing helper's Purchase: an owned SKU.
package com.evsara.vegasslotfree.util;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
