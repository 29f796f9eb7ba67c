/*
 * Stand-in for Play Billing's BillingClientStateListener (1.x shape): told how the connection went.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
