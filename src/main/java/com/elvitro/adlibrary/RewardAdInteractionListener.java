/*
 * Caller's hooks for reward events from a reward-video ad.
 */
package com.elvitro.adlibrary;

public interface RewardAdInteractionListener {
    void onRewardVerify();

    void onAdClose();

    void onVideoError();
}
