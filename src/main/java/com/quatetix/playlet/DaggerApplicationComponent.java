/*
 * Wires the app's object graph for Hilt. A root singleton component owns a cached network stack
 * and one service client per feature, and child components (activity-retained, activity, fragment,
 * view, view model, service) are built on demand, each holding references to its ancestors.
 * Network setup flows from two interceptors into an OkHttpClient, then one Retrofit, then each
 * feature's service. Each view model is built on request with a fresh repository around one of
 * those shared services. Activities and fragments reach view models through a factory that pairs a
 * key set with a view-model component builder.
 */
package com.quatetix.playlet;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import browsingdi.BrowsingModule;
import browsingdi.BrowsingServiceFactory;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.quatetix.playlet.browsing.model.service.BrowsingService;
import com.quatetix.playlet.browsing.ui.BrowsingActivity;
import com.quatetix.playlet.browsing.ui.fragment.BrowsingFragment;
import com.quatetix.playlet.browsing.viewmodel.BrowsingViewModel;
import com.quatetix.playlet.browsing.viewmodel.BrowsingViewModelKeyFactory;
import com.quatetix.playlet.common.di.HeaderInterceptorFactory;
import com.quatetix.playlet.common.di.LoggingInterceptorFactory;
import com.quatetix.playlet.common.di.LoginModule;
import com.quatetix.playlet.common.di.LoginServiceFactory;
import com.quatetix.playlet.common.di.OkHttpClientFactory;
import com.quatetix.playlet.common.di.RetrofitFactory;
import com.quatetix.playlet.common.interceptor.HeaderInterceptor;
import com.quatetix.playlet.common.interceptor.LoggingInterceptor;
import com.quatetix.playlet.common.service.BaseLoginService;
import com.quatetix.playlet.common.ui.FestivityWebActivity;
import com.quatetix.playlet.common.view.RatingStarDialog;
import com.quatetix.playlet.common.view.RewardLoginTipDialog;
import com.quatetix.playlet.common.view.SettingBottomDialog;
import com.quatetix.playlet.common.view.SpeedMenuDialog;
import com.quatetix.playlet.common.view.UserProfitDialog;
import com.quatetix.playlet.common.viewmodel.BaseLoginViewModel;
import com.quatetix.playlet.common.viewmodel.BaseLoginViewModelKey;
import com.quatetix.playlet.home.model.service.HomeService;
import com.quatetix.playlet.home.ui.activity.SearchActivity;
import com.quatetix.playlet.home.ui.activity.ViewAllActivity;
import com.quatetix.playlet.home.ui.fragment.HomeFragment;
import com.quatetix.playlet.home.ui.fragment.HomeRankListChildFragment;
import com.quatetix.playlet.home.ui.fragment.HomeRankListFragment;
import com.quatetix.playlet.home.ui.fragment.HomeTabFragment;
import com.quatetix.playlet.home.ui.fragment.SearchHistoryFragment;
import com.quatetix.playlet.home.ui.fragment.SearchKeyWordFragment;
import com.quatetix.playlet.home.ui.fragment.SearchResultFragment;
import com.quatetix.playlet.home.viewmodel.HomeTabModel;
import com.quatetix.playlet.home.viewmodel.HomeTabModelKeySetFactory;
import com.quatetix.playlet.home.viewmodel.HomeViewModel;
import com.quatetix.playlet.home.viewmodel.HomeViewModelKeySetFactory;
import com.quatetix.playlet.home.viewmodel.RankViewModel;
import com.quatetix.playlet.home.viewmodel.RankViewModelKeySetFactory;
import com.quatetix.playlet.home.viewmodel.SearchViewModel;
import com.quatetix.playlet.home.viewmodel.SearchViewModelKeySetFactory;
import com.quatetix.playlet.home.viewmodel.ViewAllViewModel;
import com.quatetix.playlet.home.viewmodel.ViewAllViewModelKeySetFactory;
import com.quatetix.playlet.login.model.service.LoginService;
import com.quatetix.playlet.login.ui.LoginActivity;
import com.quatetix.playlet.login.viewmodel.LoginViewModel;
import com.quatetix.playlet.login.viewmodel.LoginViewModelKeyProvider;
import com.quatetix.playlet.main.model.service.MainService;
import com.quatetix.playlet.main.ui.HotSplashActivity;
import com.quatetix.playlet.main.ui.MainActivity;
import com.quatetix.playlet.main.ui.SplashActivity;
import com.quatetix.playlet.main.viewmodel.MainViewModel;
import com.quatetix.playlet.main.viewmodel.MainViewModelKeyFactory;
import com.quatetix.playlet.main.viewmodel.SplashViewModel;
import com.quatetix.playlet.main.viewmodel.SplashViewModelKeyFactory;
import com.quatetix.playlet.novel.model.service.NovelService;
import com.quatetix.playlet.novel.model.service.ReadService;
import com.quatetix.playlet.novel.ui.activity.NovelActivity;
import com.quatetix.playlet.novel.ui.activity.NovelDetailActivity;
import com.quatetix.playlet.novel.ui.activity.NovelListRemoveActivity;
import com.quatetix.playlet.novel.ui.activity.NovelRemoveActivity;
import com.quatetix.playlet.novel.ui.activity.ReadActivity;
import com.quatetix.playlet.novel.ui.fragment.FavoriteFragment;
import com.quatetix.playlet.novel.ui.fragment.HistoryFragment;
import com.quatetix.playlet.novel.ui.fragment.NovelFragment;
import com.quatetix.playlet.novel.viewmodel.NovelViewModel;
import com.quatetix.playlet.novel.viewmodel.NovelViewModelKeyProvider;
import com.quatetix.playlet.novel.viewmodel.ReadViewModel;
import com.quatetix.playlet.novel.viewmodel.ReadViewModelKeyProvider;
import com.quatetix.playlet.profile.model.service.ProfileService;
import com.quatetix.playlet.profile.ui.activity.AboutUsActivity;
import com.quatetix.playlet.profile.ui.activity.AutoUnlockSeriesActivity;
import com.quatetix.playlet.profile.ui.activity.BonusHistoryActivity;
import com.quatetix.playlet.profile.ui.activity.LanguageSettingActivity;
import com.quatetix.playlet.profile.ui.activity.MyListActivity;
import com.quatetix.playlet.profile.ui.activity.MyWalletActivity;
import com.quatetix.playlet.profile.ui.activity.PlayHistoryActivity;
import com.quatetix.playlet.profile.ui.activity.RefillHistoryActivity;
import com.quatetix.playlet.profile.ui.activity.SalesRechargeActivity;
import com.quatetix.playlet.profile.ui.activity.SettingActivity;
import com.quatetix.playlet.profile.ui.activity.TopUpActivity;
import com.quatetix.playlet.profile.ui.activity.UnlockHistoryActivity;
import com.quatetix.playlet.profile.ui.activity.VipExpressActivity;
import com.quatetix.playlet.profile.ui.fragment.MyListFragment;
import com.quatetix.playlet.profile.ui.fragment.ProfileFragment;
import com.quatetix.playlet.profile.ui.fragment.WatchHistoryFragment;
import com.quatetix.playlet.profile.viewmodel.BonusHistoryKeyProvider;
import com.quatetix.playlet.profile.viewmodel.BonusHistoryViewModel;
import com.quatetix.playlet.profile.viewmodel.MyWalletKeyProvider;
import com.quatetix.playlet.profile.viewmodel.MyWalletViewModel;
import com.quatetix.playlet.profile.viewmodel.ProfileViewModel;
import com.quatetix.playlet.profile.viewmodel.ProfileViewModelKeyFactory;
import com.quatetix.playlet.profile.viewmodel.RefillHistoryViewModel;
import com.quatetix.playlet.profile.viewmodel.RefillHistoryViewModelKeyFactory;
import com.quatetix.playlet.profile.viewmodel.SalesRechargeViewModel;
import com.quatetix.playlet.profile.viewmodel.SalesRechargeViewModelKeyFactory;
import com.quatetix.playlet.profile.viewmodel.SettingViewModel;
import com.quatetix.playlet.profile.viewmodel.TopUpViewModel;
import com.quatetix.playlet.profile.viewmodel.UnlockHistoryViewModel;
import com.quatetix.playlet.profile.viewmodel.UnlockSeriesViewModel;
import com.quatetix.playlet.profile.viewmodel.VipChargeViewModel;
import com.quatetix.playlet.profile.viewmodel.ProfileViewModelKeyProvider;
import com.quatetix.playlet.profile.viewmodel.VipChargeKeyProvider;
import com.quatetix.playlet.profile.viewmodel.SettingViewModelKeyFactory;
import com.quatetix.playlet.profile.viewmodel.TopUpViewModelKeyFactory;
import com.quatetix.playlet.profile.viewmodel.UnlockHistoryViewModelKeyFactory;
import com.quatetix.playlet.reward.model.service.RewardService;
import com.quatetix.playlet.reward.ui.activity.WatchH5AdsActivity;
import com.quatetix.playlet.reward.ui.dialog.BindEmailDialog;
import com.quatetix.playlet.reward.ui.fragment.RewardFragment;
import com.quatetix.playlet.reward.viewmodel.HiltViewModelKeyFactory;
import com.quatetix.playlet.reward.viewmodel.RewardViewModel;
import com.quatetix.playlet.watchplaylet.model.service.WatchPlayletService;
import com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity;
import com.quatetix.playlet.watchplaylet.ui.dialog.AdUnlockEpisodeDialog;
import com.quatetix.playlet.watchplaylet.ui.dialog.EpisodeRechargeDialog;
import com.quatetix.playlet.watchplaylet.ui.dialog.RecommendVideoDialog;
import com.quatetix.playlet.watchplaylet.viewmodel.WatchPlayletViewModel;
import com.quatetix.playlet.watchplaylet.viewmodel.WatchPlayletViewModelKeyFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import homedi.HomeModule;
import homedi.HomeServiceFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import logindi.LoginFeatureModule;
import logindi.LoginFeatureServiceFactory;

import maindi.MainModule;
import maindi.MainServiceFactory;

import noveldi.NovelModule;
import noveldi.NovelServiceFactory;
import noveldi.ReadServiceFactory;

import okhttp3.OkHttpClient;

import profiledi.ProfileModule;
import profiledi.ProfileServiceFactory;

import retrofit2.Retrofit;

import rewarddi.RewardModule;
import rewarddi.RewardServiceFactory;

import watchplayletdi.WatchPlayletModule;
import watchplayletdi.WatchPlayletServiceFactory;

/**
 * Entry point holding the static factory methods. The component implementations are private nested
 * classes, so callers reach them only through Builder and the AppHiltComponents types that build()
 * returns.
 */
@DaggerGenerated
public final class DaggerApplicationComponent {
  /**
   * Private and empty, so the class is never instantiated and all access goes through builder()
   * and create().
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Returns a fresh Builder. Builder stores nothing, so builder().build() and create() give
   * equivalent graphs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(). Each call creates a separate root component with its own
   * cached Retrofit, OkHttpClient and services, so two calls give two independent network stacks.
   */
  public static AppHiltComponents.AppComponent create() {
    return new Builder().build();
  }

  /**
   * Accepts module instances only to keep the builder interface. No setter stores its argument, so
   * build() produces the same graph whatever was passed.
   */
  public static final class Builder {
    private Builder() {
    }

    /**
     * Throws NullPointerException through checkNotNull when given null; otherwise it discards the
     * module and returns this for chaining. Every deprecated setter below behaves the same way,
     * only with a different module type.
     */
    @Deprecated
    public Builder appModule(com.quatetix.playlet.common.di.NetworkModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder baseLoginModule(LoginModule baseLoginModule) {
      Preconditions.checkNotNull(baseLoginModule);
      return this;
    }

    @Deprecated
    public Builder browsingModule(BrowsingModule browsingModule) {
      Preconditions.checkNotNull(browsingModule);
      return this;
    }

    /**
     * Builds the root component. Its constructor assigns all singleton providers, but no
     * interceptor, client, Retrofit or service object exists until a provider is first read.
     */
    public AppHiltComponents.AppComponent build() {
      return new SingletonComponentImpl();
    }

    @Deprecated
    public Builder fragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder homeModule(HomeModule homeModule) {
      Preconditions.checkNotNull(homeModule);
      return this;
    }

    @Deprecated
    public Builder loginModule(LoginFeatureModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    @Deprecated
    public Builder mainModule(MainModule mainModule) {
      Preconditions.checkNotNull(mainModule);
      return this;
    }

    @Deprecated
    public Builder novelModule(NovelModule novelModule) {
      Preconditions.checkNotNull(novelModule);
      return this;
    }

    @Deprecated
    public Builder profileModule(ProfileModule profileModule) {
      Preconditions.checkNotNull(profileModule);
      return this;
    }

    @Deprecated
    public Builder rewardModule(RewardModule rewardModule) {
      Preconditions.checkNotNull(rewardModule);
      return this;
    }

    @Deprecated
    public Builder watchPlayletModule(WatchPlayletModule watchPlayletModule) {
      Preconditions.checkNotNull(watchPlayletModule);
      return this;
    }
  }

  /**
   * Creates activity-retained components. It needs no runtime input, so build() can be called
   * without any setter.
   */
  private static final class ActivityRetainedBuilder implements AppHiltComponents.ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private ActivityRetainedBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AppHiltComponents.ActivityRetainedSubcomponent build() {
      // Each call yields a new retained component with its own lifecycle provider; only the
      // singleton component passed in is shared.
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  /**
   * Creates one activity component per Activity. activity(...) must be called before build().
   */
  private static final class ActivityBuilder implements AppHiltComponents.ActivitySubcomponent.ActivitySubcomponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Stays null until activity(...) is called, and build() checks it.
     */
    private Activity activity;

    private ActivityBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityBuilder activity(Activity activity) {
      // Rejects null at once with NullPointerException, instead of failing later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppHiltComponents.ActivitySubcomponent build() {
      // Throws IllegalStateException naming Activity if activity(...) was never called, so no
      // activity component is built without its seed instance.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Both ancestors are forwarded so that the fragment and view builders the activity component
      // creates can pass them on.
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates fragment components. It carries the singleton, retained and activity components so the
   * fragment component can reach its activity's view-model factory.
   */
  private static final class FragmentBuilder implements AppHiltComponents.FragmentSubcomponent.FragmentSubcomponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private Fragment fragment;

    private FragmentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppHiltComponents.FragmentSubcomponent build() {
      // Same guard as in ActivityBuilder: calling build() without fragment(...) throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Creates view components for views hosted inside a fragment, so it carries all four ancestors,
   * including the fragment component.
   */
  private static final class ViewWithFragmentBuilder implements AppHiltComponents.ViewWithFragmentSubcomponent.ViewWithFragmentSubcomponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppHiltComponents.ViewWithFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // view(...) must be called first; otherwise checkBuilderRequirement throws
      // IllegalStateException naming View.
      return new ViewWithFragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Creates view components attached directly to an activity, with no fragment in the chain,
   * unlike ViewWithFragmentBuilder.
   */
  private static final class ViewBuilder implements AppHiltComponents.ViewSubcomponent.ViewSubcomponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private View view;

    private ViewBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppHiltComponents.ViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Builds an ActivityViewComponentImpl, which holds three ancestors instead of four.
      return new ActivityViewComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Creates a view-model component. Both a SavedStateHandle and a ViewModelLifecycle are required,
   * and their setters may be called in either order before build().
   */
  private static final class ViewModelBuilder implements AppHiltComponents.ViewModelSubcomponent.ViewModelSubcomponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * This field and viewModelLifecycle both start null and are filled only by their setters;
     * build() verifies both.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppHiltComponents.ViewModelSubcomponent build() {
      // The checks run in this order, so if neither input was set, the IllegalStateException names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Every build makes a new ViewModelComponentImpl, so view-model providers are never shared
      // between builds.
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates service components, which depend only on the singleton component. service(...) is
   * required before build().
   */
  private static final class ServiceBuilder implements AppHiltComponents.ServiceSubcomponent.ServiceSubcomponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private Service service;

    private ServiceBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppHiltComponents.ServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // If service(...) was never called, this throws IllegalStateException.
      return new ServiceComponentImpl(singletonCImpl, service);
    }
  }

  /**
   * View component for a fragment-hosted view. It stores its ancestor components and declares no
   * bindings of its own.
   */
  private static final class ViewWithFragmentComponentImpl extends AppHiltComponents.ViewWithFragmentSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    /**
     * This self-reference is assigned by the field initializer, which runs before the constructor
     * body.
     */
    private final ViewWithFragmentComponentImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It forwards view-model factory requests to its activity component,
   * starts view components for fragment views, and offers members-injection methods for fragments
   * and dialogs.
   */
  private static final class FragmentComponentImpl extends AppHiltComponents.FragmentSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    /**
     * Points at this instance, so viewWithFragmentComponentBuilder can hand the fragment component
     * to its child.
     */
    private final FragmentComponentImpl fragmentCImpl = this;

    private FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment uses the same view-model key set as its
     * host activity. Each call still returns a new factory with a new ViewModelBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a fresh builder, and the view must still be supplied before build().
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Members-injection entry points for fragments and dialogs. Every body here is empty, so
     * calling any of them leaves the passed instance unchanged.
     */
    @Override
    public void inject(FavoriteFragment arg0) {
    }

    @Override
    public void inject(RatingStarDialog arg0) {
    }

    @Override
    public void inject(RewardLoginTipDialog arg0) {
    }

    @Override
    public void inject(SpeedMenuDialog arg0) {
    }

    @Override
    public void inject(NovelFragment arg0) {
    }

    @Override
    public void inject(HomeRankListFragment arg0) {
    }

    @Override
    public void inject(RecommendVideoDialog arg0) {
    }

    @Override
    public void inject(SettingBottomDialog arg0) {
    }

    @Override
    public void inject(BrowsingFragment arg0) {
    }

    @Override
    public void inject(HomeRankListChildFragment arg0) {
    }

    @Override
    public void inject(WatchHistoryFragment arg0) {
    }

    @Override
    public void inject(SearchHistoryFragment arg0) {
    }

    @Override
    public void inject(ProfileFragment arg0) {
    }

    @Override
    public void inject(MyListFragment arg0) {
    }

    @Override
    public void inject(SearchResultFragment arg0) {
    }

    @Override
    public void inject(EpisodeRechargeDialog arg0) {
    }

    @Override
    public void inject(AdUnlockEpisodeDialog arg0) {
    }

    @Override
    public void inject(UserProfitDialog arg0) {
    }

    @Override
    public void inject(SearchKeyWordFragment arg0) {
    }

    @Override
    public void inject(HistoryFragment arg0) {
    }

    @Override
    public void inject(RewardFragment arg0) {
    }

    @Override
    public void inject(BindEmailDialog arg0) {
    }

    @Override
    public void inject(HomeFragment arg0) {
    }

    @Override
    public void inject(HomeTabFragment arg0) {
    }
  }

  /**
   * View component for a view attached directly to an activity. It stores its three ancestor
   * components and adds no bindings.
   */
  private static final class ActivityViewComponentImpl extends AppHiltComponents.ViewSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final ActivityViewComponentImpl viewCImpl = this;

    private ActivityViewComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It builds the view-model factory from the key set and a new
   * ViewModelBuilder, starts fragment and view child components, and offers members-injection
   * methods for activities.
   */
  private static final class ActivityComponentImpl extends AppHiltComponents.ActivitySubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Self-reference used when this component hands itself to fragment and view builders.
     */
    private final ActivityComponentImpl activityCImpl = this;

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each call creates a new factory. The ViewModelBuilder inside it carries the retained
     * component rather than this activity component, so any view-model component it builds hangs
     * off the retained scope.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds the key set from 24 static key calls. ImmutableSet.of keeps first-seen order and
     * drops duplicates, so the set holds fewer than 24 entries if two calls return equal strings.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(BaseLoginViewModelKey.provideKey(), BonusHistoryKeyProvider.provideKey(), BrowsingViewModelKeyFactory.provideKey(), HomeTabModelKeySetFactory.provideKeySetValue(), HomeViewModelKeySetFactory.provideKeySetValue(), LoginViewModelKeyProvider.provideKey(), MainViewModelKeyFactory.provideKey(), MyWalletKeyProvider.provideKey(), NovelViewModelKeyProvider.provideKey(), ProfileViewModelKeyFactory.provideKey(), RankViewModelKeySetFactory.provideKeySetValue(), ReadViewModelKeyProvider.provideKey(), RefillHistoryViewModelKeyFactory.provideKey(), HiltViewModelKeyFactory.provideKey(), SalesRechargeViewModelKeyFactory.provideKey(), SearchViewModelKeySetFactory.provideKeySetValue(), SettingViewModelKeyFactory.provideKey(), SplashViewModelKeyFactory.provideKey(), TopUpViewModelKeyFactory.provideKey(), UnlockHistoryViewModelKeyFactory.provideKey(), ProfileViewModelKeyProvider.provideKey(), ViewAllViewModelKeySetFactory.provideKeySetValue(), VipChargeKeyProvider.provideKey(), WatchPlayletViewModelKeyFactory.createKey());
    }

    /**
     * Returns a new builder on each call, the same kind of builder that
     * getHiltInternalFactoryFactory wraps.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Views built here get the activity component itself as an ancestor, so they reach
     * activity-level objects without a fragment.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Fragment builders capture all three levels, so the resulting fragment component can delegate
     * back to this activity component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Activity members-injection entry points. All their bodies are empty, so a call does nothing
     * to the activity.
     */
    @Override
    public void inject(MainActivity arg0) {
    }

    @Override
    public void inject(SplashActivity arg0) {
    }

    @Override
    public void inject(AutoUnlockSeriesActivity arg0) {
    }

    @Override
    public void inject(LanguageSettingActivity arg0) {
    }

    @Override
    public void inject(MyWalletActivity arg0) {
    }

    @Override
    public void inject(NovelRemoveActivity arg0) {
    }

    @Override
    public void inject(SalesRechargeActivity arg0) {
    }

    @Override
    public void inject(BonusHistoryActivity arg0) {
    }

    @Override
    public void inject(ReadActivity arg0) {
    }

    @Override
    public void inject(SearchActivity arg0) {
    }

    @Override
    public void inject(NovelDetailActivity arg0) {
    }

    @Override
    public void inject(FestivityWebActivity arg0) {
    }

    @Override
    public void inject(NovelListRemoveActivity arg0) {
    }

    @Override
    public void inject(WatchPlayLetActivity arg0) {
    }

    @Override
    public void inject(HotSplashActivity arg0) {
    }

    @Override
    public void inject(BrowsingActivity arg0) {
    }

    @Override
    public void inject(LoginActivity arg0) {
    }

    @Override
    public void inject(NovelActivity arg0) {
    }

    @Override
    public void inject(VipExpressActivity arg0) {
    }

    @Override
    public void inject(ViewAllActivity arg0) {
    }

    @Override
    public void inject(SettingActivity arg0) {
    }

    @Override
    public void inject(TopUpActivity arg0) {
    }

    @Override
    public void inject(MyListActivity arg0) {
    }

    @Override
    public void inject(WatchH5AdsActivity arg0) {
    }

    @Override
    public void inject(AboutUsActivity arg0) {
    }

    @Override
    public void inject(RefillHistoryActivity arg0) {
    }

    @Override
    public void inject(PlayHistoryActivity arg0) {
    }

    @Override
    public void inject(UnlockHistoryActivity arg0) {
    }
  }

  /**
   * View-model component. One instance is made per ViewModelBuilder build; it holds one provider
   * per view model and exposes them as a map keyed by class name.
   */
  private static final class ViewModelComponentImpl extends AppHiltComponents.ViewModelSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ViewModelComponentImpl viewModelCImpl = this;

    /**
     * Each provider field is assigned once in initialize and is a plain SwitchingProvider without
     * caching, so every get() builds a new view model and a new repository.
     */
    private Provider<BaseLoginViewModel> baseLoginViewModelProvider;

    private Provider<BonusHistoryViewModel> bonusHistoryViewModelProvider;

    private Provider<BrowsingViewModel> browsingViewModelProvider;

    private Provider<HomeTabModel> homeTabModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MyWalletViewModel> myWalletViewModelProvider;

    private Provider<NovelViewModel> novelViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RankViewModel> rankViewModelProvider;

    private Provider<ReadViewModel> readViewModelProvider;

    private Provider<RefillHistoryViewModel> refillHistoryViewModelProvider;

    private Provider<RewardViewModel> rewardViewModelProvider;

    private Provider<SalesRechargeViewModel> salesRechargeViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TopUpViewModel> topUpViewModelProvider;

    private Provider<UnlockHistoryViewModel> unlockHistoryViewModelProvider;

    private Provider<UnlockSeriesViewModel> unlockSeriesViewModelProvider;

    private Provider<ViewAllViewModel> viewAllViewModelProvider;

    private Provider<VipChargeViewModel> vipChargeViewModelProvider;

    private Provider<WatchPlayletViewModel> watchPlayletViewModelProvider;

    /**
     * Stores the ancestors before calling initialize, because initialize passes singletonCImpl and
     * activityRetainedCImpl into every provider. Calling it first would hand the providers null
     * references.
     */
    private ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new AccountViewModel around the single cached BaseLoginService on every call. Only
     * case 0, BaseLoginViewModel, uses it.
     */
    private com.quatetix.playlet.common.viewmodel.AccountViewModel baseLoginModel(
        ) {
      return new com.quatetix.playlet.common.viewmodel.AccountViewModel(singletonCImpl.baseLoginServiceProvider.get());
    }

    /**
     * Returns a fresh BrowsingRepository per call, wrapping the single cached BrowsingService.
     * Only case 2 uses it.
     */
    private com.quatetix.playlet.browsing.model.BrowsingRepository browsingModel() {
      return new com.quatetix.playlet.browsing.model.BrowsingRepository(singletonCImpl.browsingServiceProvider.get());
    }

    /**
     * Shared by five view-model cases (3, 4, 10, 15 and 21). Each gets its own HomeRepository, but
     * all of them wrap the same HomeService.
     */
    private com.quatetix.playlet.home.model.HomeRepository homeModel() {
      return new com.quatetix.playlet.home.model.HomeRepository(singletonCImpl.homeServiceProvider.get());
    }

    /**
     * Assigns the 24 view-model providers. The integer given to each is the switch case its get()
     * runs, numbered 0 to 23 in field order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.baseLoginViewModelProvider = new SwitchingProvider<BaseLoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bonusHistoryViewModelProvider = new SwitchingProvider<BonusHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.browsingViewModelProvider = new SwitchingProvider<BrowsingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeTabModelProvider = new SwitchingProvider<HomeTabModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.myWalletViewModelProvider = new SwitchingProvider<MyWalletViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.novelViewModelProvider = new SwitchingProvider<NovelViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.rankViewModelProvider = new SwitchingProvider<RankViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.readViewModelProvider = new SwitchingProvider<ReadViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.refillHistoryViewModelProvider = new SwitchingProvider<RefillHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.rewardViewModelProvider = new SwitchingProvider<RewardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.salesRechargeViewModelProvider = new SwitchingProvider<SalesRechargeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.settingViewModelProvider = new SwitchingProvider<SettingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.topUpViewModelProvider = new SwitchingProvider<TopUpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.unlockHistoryViewModelProvider = new SwitchingProvider<UnlockHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.unlockSeriesViewModelProvider = new SwitchingProvider<UnlockSeriesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.viewAllViewModelProvider = new SwitchingProvider<ViewAllViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.vipChargeViewModelProvider = new SwitchingProvider<VipChargeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.watchPlayletViewModelProvider = new SwitchingProvider<WatchPlayletViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);


    }

    /**
     * Used by MainViewModel (case 6) and SplashViewModel (case 17). Each receives its own
     * MainRepository over the shared MainService.
     */
    private com.quatetix.playlet.main.model.MainRepository mainModel() {
      return new com.quatetix.playlet.main.model.MainRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * Only NovelViewModel (case 8) calls this, and each call gives a new NovelRepository.
     */
    private com.quatetix.playlet.novel.model.NovelRepository novelModel() {
      return new com.quatetix.playlet.novel.model.NovelRepository(singletonCImpl.novelServiceProvider.get());
    }

    /**
     * The most widely shared helper. Ten view-model cases (1, 7, 9, 12, 14, 16, 18, 19, 20 and 22)
     * each get a new ProfileRepository over the one ProfileService.
     */
    private com.quatetix.playlet.profile.model.ProfileRepository profileModel(
        ) {
      return new com.quatetix.playlet.profile.model.ProfileRepository(singletonCImpl.profileServiceProvider.get());
    }

    /**
     * Only ReadViewModel (case 11) uses this. It wraps ReadService, a separate binding from
     * NovelService.
     */
    private com.quatetix.playlet.novel.model.ReadRepository readModel() {
      return new com.quatetix.playlet.novel.model.ReadRepository(singletonCImpl.readServiceProvider.get());
    }

    /**
     * Only RewardViewModel (case 13) uses this.
     */
    private com.quatetix.playlet.reward.model.RewardRepository rewardModel() {
      return new com.quatetix.playlet.reward.model.RewardRepository(singletonCImpl.rewardServiceProvider.get());
    }

    /**
     * Only WatchPlayletViewModel (case 23) uses this.
     */
    private com.quatetix.playlet.watchplaylet.model.WatchPlayletRepository watchPlayletModel(
        ) {
      return new com.quatetix.playlet.watchplaylet.model.WatchPlayletRepository(singletonCImpl.watchPlayletServiceProvider.get());
    }

    /**
     * Maps each view model's fully qualified class name to its provider. The raw Provider casts
     * let the typed providers fit the Provider<ViewModel> value type.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // builderWithExpectedSize(24) matches the 24 put calls. ImmutableMap.Builder.build() throws
      // IllegalArgumentException on a repeated key, so putting one class name twice would fail
      // here each time the map is requested.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(24).put("com.quatetix.playlet.common.viewmodel.BaseLoginViewModel", ((Provider) baseLoginViewModelProvider)).put("com.quatetix.playlet.profile.viewmodel.BonusHistoryViewModel", ((Provider) bonusHistoryViewModelProvider)).put("com.quatetix.playlet.browsing.viewmodel.BrowsingViewModel", ((Provider) browsingViewModelProvider)).put("com.quatetix.playlet.home.viewmodel.HomeTabModel", ((Provider) homeTabModelProvider)).put("com.quatetix.playlet.home.viewmodel.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.quatetix.playlet.login.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.quatetix.playlet.main.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("com.quatetix.playlet.profile.viewmodel.MyWalletViewModel", ((Provider) myWalletViewModelProvider)).put("com.quatetix.playlet.novel.viewmodel.NovelViewModel", ((Provider) novelViewModelProvider)).put("com.quatetix.playlet.profile.viewmodel.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.quatetix.playlet.home.viewmodel.RankViewModel", ((Provider) rankViewModelProvider)).put("com.quatetix.playlet.novel.viewmodel.ReadViewModel", ((Provider) readViewModelProvider)).put("com.quatetix.playlet.profile.viewmodel.RefillHistoryViewModel", ((Provider) refillHistoryViewModelProvider)).put("com.quatetix.playlet.reward.viewmodel.RewardViewModel", ((Provider) rewardViewModelProvider)).put("com.quatetix.playlet.profile.viewmodel.SalesRechargeViewModel", ((Provider) salesRechargeViewModelProvider)).put("com.quatetix.playlet.home.viewmodel.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.quatetix.playlet.profile.viewmodel.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.quatetix.playlet.main.viewmodel.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.quatetix.playlet.profile.viewmodel.TopUpViewModel", ((Provider) topUpViewModelProvider)).put("com.quatetix.playlet.profile.viewmodel.UnlockHistoryViewModel", ((Provider) unlockHistoryViewModelProvider)).put("com.quatetix.playlet.profile.viewmodel.UnlockSeriesViewModel", ((Provider) unlockSeriesViewModelProvider)).put("com.quatetix.playlet.home.viewmodel.ViewAllViewModel", ((Provider) viewAllViewModelProvider)).put("com.quatetix.playlet.profile.viewmodel.VipChargeViewModel", ((Provider) vipChargeViewModelProvider)).put("com.quatetix.playlet.watchplaylet.viewmodel.WatchPlayletViewModel", ((Provider) watchPlayletViewModelProvider)).build();
    }

    /**
     * One class serves all 24 view-model bindings: the id chosen in initialize picks the switch
     * case, so no separate provider class is needed per type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelComponentImpl viewModelCImpl;

      /**
       * Fixed at construction. Only the values 0 to 23 have a case.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ViewModelComponentImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: a provider built with id 4 runs case 4, calls homeModel() for a new
        // HomeRepository, and returns a new HomeViewModel. Calling get() again repeats all of that
        // and returns a different object.
        switch (id) {
          case 0: // com.quatetix.playlet.common.viewmodel.BaseLoginViewModel 
          // The unchecked cast holds only because initialize pairs each id with the matching type
          // parameter. A mismatched pairing would surface as a ClassCastException at the caller,
          // not here.
          return (T) new BaseLoginViewModel(viewModelCImpl.baseLoginModel());

          case 1: // com.quatetix.playlet.profile.viewmodel.BonusHistoryViewModel 
          return (T) new BonusHistoryViewModel(viewModelCImpl.profileModel());

          case 2: // com.quatetix.playlet.browsing.viewmodel.BrowsingViewModel 
          return (T) new BrowsingViewModel(viewModelCImpl.browsingModel());

          case 3: // com.quatetix.playlet.home.viewmodel.HomeTabModel 
          return (T) new HomeTabModel(viewModelCImpl.homeModel());

          case 4: // com.quatetix.playlet.home.viewmodel.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.homeModel());

          case 5: // com.quatetix.playlet.login.viewmodel.LoginViewModel 
          // The one case that skips this component's repository helpers. The LoginRepository comes
          // from the singleton component, which still builds a new repository on each call.
          return (T) new LoginViewModel(singletonCImpl.getLoginRepository());

          case 6: // com.quatetix.playlet.main.viewmodel.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.mainModel());

          case 7: // com.quatetix.playlet.profile.viewmodel.MyWalletViewModel 
          return (T) new MyWalletViewModel(viewModelCImpl.profileModel());

          case 8: // com.quatetix.playlet.novel.viewmodel.NovelViewModel 
          return (T) new NovelViewModel(viewModelCImpl.novelModel());

          case 9: // com.quatetix.playlet.profile.viewmodel.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelCImpl.profileModel());

          case 10: // com.quatetix.playlet.home.viewmodel.RankViewModel 
          return (T) new RankViewModel(viewModelCImpl.homeModel());

          case 11: // com.quatetix.playlet.novel.viewmodel.ReadViewModel 
          return (T) new ReadViewModel(viewModelCImpl.readModel());

          case 12: // com.quatetix.playlet.profile.viewmodel.RefillHistoryViewModel 
          return (T) new RefillHistoryViewModel(viewModelCImpl.profileModel());

          case 13: // com.quatetix.playlet.reward.viewmodel.RewardViewModel 
          return (T) new RewardViewModel(viewModelCImpl.rewardModel());

          case 14: // com.quatetix.playlet.profile.viewmodel.SalesRechargeViewModel 
          return (T) new SalesRechargeViewModel(viewModelCImpl.profileModel());

          case 15: // com.quatetix.playlet.home.viewmodel.SearchViewModel 
          return (T) new SearchViewModel(viewModelCImpl.homeModel());

          case 16: // com.quatetix.playlet.profile.viewmodel.SettingViewModel 
          return (T) new SettingViewModel(viewModelCImpl.profileModel());

          case 17: // com.quatetix.playlet.main.viewmodel.SplashViewModel 
          return (T) new SplashViewModel(viewModelCImpl.mainModel());

          case 18: // com.quatetix.playlet.profile.viewmodel.TopUpViewModel 
          return (T) new TopUpViewModel(viewModelCImpl.profileModel());

          case 19: // com.quatetix.playlet.profile.viewmodel.UnlockHistoryViewModel 
          return (T) new UnlockHistoryViewModel(viewModelCImpl.profileModel());

          case 20: // com.quatetix.playlet.profile.viewmodel.UnlockSeriesViewModel 
          return (T) new UnlockSeriesViewModel(viewModelCImpl.profileModel());

          case 21: // com.quatetix.playlet.home.viewmodel.ViewAllViewModel 
          return (T) new ViewAllViewModel(viewModelCImpl.homeModel());

          case 22: // com.quatetix.playlet.profile.viewmodel.VipChargeViewModel 
          return (T) new VipChargeViewModel(viewModelCImpl.profileModel());

          case 23: // com.quatetix.playlet.watchplaylet.viewmodel.WatchPlayletViewModel 
          return (T) new WatchPlayletViewModel(viewModelCImpl.watchPlayletModel());

          // Reached only for an id outside 0 to 23, which initialize never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-scope component. It holds one ActivityRetainedLifecycle and starts activity
   * components, passing itself along so that view-model builders created further down can
   * reference it.
   */
  private static final class ActivityRetainedComponentImpl extends AppHiltComponents.ActivityRetainedSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so the lifecycle is created on first read and the same instance is
     * returned for this retained component afterwards.
     */
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Must run after singletonCImpl is set, because the SwitchingProvider built in initialize
      // captures that field's value in its constructor.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));

    }

    /**
     * Each call returns a fresh ActivityBuilder tied to this retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the cached lifecycle, so repeated calls on one retained component give the same
     * object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider that uses the same id-switch scheme as the other components.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Calls the library's static factory with no arguments. Caching comes from the
          // DoubleCheck wrapper, not from this call.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It stores only the singleton component and exposes no bindings of its
   * own.
   */
  private static final class ServiceComponentImpl extends AppHiltComponents.ServiceSubcomponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ServiceComponentImpl serviceCImpl = this;

    private ServiceComponentImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It owns the cached network stack and the service clients, builds
   * LoginRepository instances, and starts retained and service child components.
   */
  private static final class SingletonComponentImpl extends AppHiltComponents.AppComponent {
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * Every provider field below is DoubleCheck-wrapped in initialize, so each holds one instance
     * per root component, created on first read.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<HeaderInterceptor> interceptorProvider;

    private Provider<LoggingInterceptor> loggingInterceptorProvider;

    /**
     * LoginService and BaseLoginService are separate bindings, built by different factories from
     * the same Retrofit.
     */
    private Provider<LoginService> loginServiceProvider;

    private Provider<BaseLoginService> baseLoginServiceProvider;

    private Provider<ProfileService> profileServiceProvider;

    private Provider<BrowsingService> browsingServiceProvider;

    private Provider<HomeService> homeServiceProvider;

    private Provider<MainService> mainServiceProvider;

    private Provider<NovelService> novelServiceProvider;

    private Provider<ReadService> readServiceProvider;

    private Provider<RewardService> rewardServiceProvider;

    private Provider<WatchPlayletService> watchPlayletServiceProvider;

    /**
     * No provider can be read before initialize finishes, and each get() reads its dependencies
     * through singletonCImpl only at call time.
     */
    private SingletonComponentImpl() {

      initialize();

    }

    /**
     * Not cached: each call wraps the single LoginService in a new LoginRepository. LoginViewModel
     * case 5 uses this.
     */
    @Override
    public com.quatetix.playlet.login.model.LoginRepository getLoginRepository() {
      return new com.quatetix.playlet.login.model.LoginRepository(loginServiceProvider.get());
    }

    /**
     * The assignment order here has no effect on behavior. Each SwitchingProvider looks up its
     * dependencies through singletonCImpl only inside get(), so okHttpClientProvider could be set
     * before or after the interceptors. The ids are switch cases, not a creation order.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.interceptorProvider = DoubleCheck.provider(new SwitchingProvider<HeaderInterceptor>(singletonCImpl, 3));
      this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<LoggingInterceptor>(singletonCImpl, 4));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      this.loginServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginService>(singletonCImpl, 0));
      this.baseLoginServiceProvider = DoubleCheck.provider(new SwitchingProvider<BaseLoginService>(singletonCImpl, 5));
      this.profileServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileService>(singletonCImpl, 6));
      this.browsingServiceProvider = DoubleCheck.provider(new SwitchingProvider<BrowsingService>(singletonCImpl, 7));
      // Example of the lazy chain: the first homeServiceProvider.get() runs case 8, which reads
      // retrofitProvider (case 1), which reads okHttpClientProvider (case 2), which reads both
      // interceptors (cases 3 and 4). A later profileServiceProvider.get() runs only case 6 and
      // reuses the cached Retrofit.
      this.homeServiceProvider = DoubleCheck.provider(new SwitchingProvider<HomeService>(singletonCImpl, 8));
      this.mainServiceProvider = DoubleCheck.provider(new SwitchingProvider<MainService>(singletonCImpl, 9));
      this.novelServiceProvider = DoubleCheck.provider(new SwitchingProvider<NovelService>(singletonCImpl, 10));
      this.readServiceProvider = DoubleCheck.provider(new SwitchingProvider<ReadService>(singletonCImpl, 11));
      this.rewardServiceProvider = DoubleCheck.provider(new SwitchingProvider<RewardService>(singletonCImpl, 12));
      this.watchPlayletServiceProvider = DoubleCheck.provider(new SwitchingProvider<WatchPlayletService>(singletonCImpl, 13));

    }

    /**
     * Empty body, so the application instance receives no injected members.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Returns an empty immutable set, so no Boolean is contributed for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Every call gives a new builder, and each retained component built from it has its own
     * lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedBuilder(singletonCImpl);
    }

    /**
     * Returns a new builder per call; service(...) must be set before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceBuilder(singletonCImpl);
    }

    /**
     * Provider for the 14 singleton bindings, ids 0 to 13. initialize wraps every instance in
     * DoubleCheck, so each case runs on the first read of its provider and its result is then
     * cached.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases obtain their dependencies through the DoubleCheck fields rather than by calling
        // other cases, so shared objects such as Retrofit and OkHttpClient stay single instances.
        switch (id) {
          case 0: // com.quatetix.playlet.login.model.service.LoginService 
          // Needs Retrofit first, which on first use pulls in the OkHttpClient and both
          // interceptors.
          return (T) LoginFeatureServiceFactory.provide(singletonCImpl.retrofitProvider.get());

          case 1: // retrofit2.Retrofit 
          return (T) RetrofitFactory.provide(singletonCImpl.okHttpClientProvider.get());

          case 2: // okhttp3.OkHttpClient 
          // Both interceptors are resolved before the client is built, each from its own cached
          // provider, so every client read gets the same two interceptor objects.
          return (T) OkHttpClientFactory.provide(singletonCImpl.interceptorProvider.get(), singletonCImpl.loggingInterceptorProvider.get());

          case 3: // com.quatetix.playlet.common.interceptor.HeaderInterceptor 
          // Cases 3 and 4 take no dependencies and end the chain.
          return (T) HeaderInterceptorFactory.provide();

          case 4: // com.quatetix.playlet.common.interceptor.LoggingInterceptor 
          return (T) LoggingInterceptorFactory.provide();

          case 5: // com.quatetix.playlet.common.service.BaseLoginService 
          // Cases 5 to 13 share one pattern: a service factory applied to the shared Retrofit.
          return (T) LoginServiceFactory.provide(singletonCImpl.retrofitProvider.get());

          case 6: // com.quatetix.playlet.profile.model.service.ProfileService 
          return (T) ProfileServiceFactory.provide(singletonCImpl.retrofitProvider.get());

          case 7: // com.quatetix.playlet.browsing.model.service.BrowsingService 
          return (T) BrowsingServiceFactory.provide(singletonCImpl.retrofitProvider.get());

          case 8: // com.quatetix.playlet.home.model.service.HomeService 
          return (T) HomeServiceFactory.provide(singletonCImpl.retrofitProvider.get());

          case 9: // com.quatetix.playlet.main.model.service.MainService 
          return (T) MainServiceFactory.provide(singletonCImpl.retrofitProvider.get());

          case 10: // com.quatetix.playlet.novel.model.service.NovelService 
          return (T) NovelServiceFactory.provide(singletonCImpl.retrofitProvider.get());

          case 11: // com.quatetix.playlet.novel.model.service.ReadService 
          return (T) ReadServiceFactory.provide(singletonCImpl.retrofitProvider.get());

          case 12: // com.quatetix.playlet.reward.model.service.RewardService 
          return (T) RewardServiceFactory.provide(singletonCImpl.retrofitProvider.get());

          case 13: // com.quatetix.playlet.watchplaylet.model.service.WatchPlayletService 
          return (T) WatchPlayletServiceFactory.provide(singletonCImpl.retrofitProvider.get());

          // Reached only for an id outside 0 to 13, which initialize never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
