package com.quatetix.playlet.common.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseLoginViewModelFactory implements Factory<BaseLoginViewModel> {
  private final h6.a_2<AccountViewModel> provider;

  public BaseLoginViewModelFactory(h6.a_2<AccountViewModel> provider) {
    this.provider = provider;
  }

  @Override
  public BaseLoginViewModel get() {
    return newInstance(provider.get());
  }

  public static BaseLoginViewModelFactory create(h6.a_2<AccountViewModel> provider) {
    return new BaseLoginViewModelFactory(provider);
  }

  public static BaseLoginViewModel newInstance(AccountViewModel accountViewModel) {
    return new BaseLoginViewModel(accountViewModel);
  }
}
