/*
 * Stand-in for AppLovin MAX's MaxReward: the reward a user earned by watching an ad.
 */
package com.applovin.mediation;

public interface MaxReward {
}
