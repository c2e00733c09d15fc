/*
 * Builds RewardViewModel instances for Dagger, pulling a RewardRepository from the stored provider
 * on every get.
 */
package com.quatetix.playlet.reward.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;

import com.quatetix.playlet.reward.model.RewardRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardViewModel_Factory implements Factory<RewardViewModel> {
    private final Provider<RewardRepository> modelProvider;

    public RewardViewModel_Factory(Provider<RewardRepository> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static RewardViewModel_Factory create(Provider<RewardRepository> modelProvider) {
        return new RewardViewModel_Factory(modelProvider);
    }

    /**
     * Bypasses the provider; callers pass the repository themselves.
     */
    public static RewardViewModel newInstance(RewardRepository model) {
        return new RewardViewModel(model);
    }

    @Override
    public RewardViewModel get() {
        // A new view model is created on each call; whether the repository is shared depends on
        // the provider's scope.
        return newInstance(modelProvider.get());
    }
}
