/*
 * Supplies the RewardViewModel key string through Dagger's Factory interface by delegating to the
 * key module's provider method.
 */
package com.quatetix.playlet.reward.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HiltViewModelKeyFactory implements Factory<String> {
    public static HiltViewModelKeyFactory create() {
        // Every call returns the same shared instance.
        return SingletonHolder.INSTANCE;
    }

    public static String provideKey() {
        // Throws if the module method returns null, so get never yields a null key.
        return Preconditions.checkNotNullFromProvides(RewardViewModelModule.RewardViewModelKeyModule.provideRewardViewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }

    /**
     * Holder class defers creating the shared instance until create first touches it.
     */
    private static final class SingletonHolder {
        private static final HiltViewModelKeyFactory INSTANCE = new HiltViewModelKeyFactory();
    }
}
