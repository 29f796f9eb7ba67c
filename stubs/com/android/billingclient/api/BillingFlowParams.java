/*
 * Stand-in for Play Billing's BillingFlowParams (1.x shape): the product to buy, which the
 * stand-in client, answering every flow unpaid, has no use for.
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
