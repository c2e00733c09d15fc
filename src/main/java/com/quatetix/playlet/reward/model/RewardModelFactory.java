/*
 * Supplies RewardRepository instances to the dependency graph. get pulls a RewardService from the
 * provider on each call and wraps it in a new repository, so this class caches nothing and every
 * call returns a fresh repository.
 */
package com.quatetix.playlet.reward.model;

import com.quatetix.playlet.reward.model.service.RewardService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardModelFactory implements Factory<RewardRepository> {
  private final Provider<RewardService> provider;

  public RewardModelFactory(Provider<RewardService> provider) {
    this.provider = provider;
  }

  @Override
  public RewardRepository get() {
    return createModel(provider.get());
  }

  public static RewardModelFactory create(Provider<RewardService> provider) {
    return new RewardModelFactory(provider);
  }

  /**
   * Builds a repository straight from a service, for callers that already hold one.
   */
  public static RewardRepository createModel(RewardService service) {
    return new RewardRepository(service);
  }
}
