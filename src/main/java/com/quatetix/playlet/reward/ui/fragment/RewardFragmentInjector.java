/*
 * Entry point installed in Hilt's fragment component; Hilt_RewardFragment casts the component to
 * it and calls inject once per instance on attach.
 */
package com.quatetix.playlet.reward.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = RewardFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RewardFragmentInjector {
    void inject(RewardFragment rewardFragment);
}
