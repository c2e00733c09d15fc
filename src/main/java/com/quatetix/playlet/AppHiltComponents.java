/*
 * Declares the app's whole Dagger/Hilt component tree as nested types. The @Singleton AppComponent
 * is the root, with activity-retained and service subcomponents below it. Activity and ViewModel
 * subcomponents sit below the retained one, fragment and view subcomponents below the activity,
 * and a view-with-fragment subcomponent below the fragment. A parent learns of a child only
 * through a small builder module: that module names the child in its subcomponents attribute and
 * binds the child's builder to Hilt's generic builder type, and the parent lists it among its
 * modules. At runtime Hilt's component managers walk down the chain by casting a parent component
 * to a builder entry point and building the next level, while screens, dialogs and ViewModels
 * reach dependencies through the entry point and injector interfaces each level implements.
 */
package com.quatetix.playlet;

import com.quatetix.playlet.browsing.ui.BrowsingActivityEntryPoint;
import com.quatetix.playlet.browsing.ui.fragment.BrowsingFragmentEntryPoint;
import com.quatetix.playlet.browsing.viewmodel.BrowsingViewModelModule;
import com.quatetix.playlet.common.di.LoginModule;
import com.quatetix.playlet.common.di.NetworkModule;
import com.quatetix.playlet.common.ui.FestivityWebActivityEntryPoint;
import com.quatetix.playlet.common.view.RatingStarDialogInjector;
import com.quatetix.playlet.common.view.RewardLoginTipDialogInjector;
import com.quatetix.playlet.common.view.SettingBottomDialogInjector;
import com.quatetix.playlet.common.view.SpeedMenuDialogInjector;
import com.quatetix.playlet.common.view.UserProfitDialogInjector;
import com.quatetix.playlet.common.viewmodel.BaseLoginViewModelModule;
import com.quatetix.playlet.home.ui.activity.SearchActivityInjector;
import com.quatetix.playlet.home.ui.activity.ViewAllActivityInjector;
import com.quatetix.playlet.home.ui.fragment.HomeFragmentEntryPoint;
import com.quatetix.playlet.home.ui.fragment.HomeRankListChildFragmentEntryPoint;
import com.quatetix.playlet.home.ui.fragment.HomeRankListFragmentEntryPoint;
import com.quatetix.playlet.home.ui.fragment.HomeTabFragmentEntryPoint;
import com.quatetix.playlet.home.ui.fragment.SearchHistoryFragmentEntryPoint;
import com.quatetix.playlet.home.ui.fragment.SearchKeyWordFragmentEntryPoint;
import com.quatetix.playlet.home.ui.fragment.SearchResultFragmentEntryPoint;
import com.quatetix.playlet.home.viewmodel.HomeTabModelHiltModule;
import com.quatetix.playlet.home.viewmodel.HomeViewModelHiltModule;
import com.quatetix.playlet.home.viewmodel.RankViewModelHiltModule;
import com.quatetix.playlet.home.viewmodel.SearchViewModelHiltModule;
import com.quatetix.playlet.home.viewmodel.ViewAllViewModelHiltModule;
import com.quatetix.playlet.login.di.UserServiceImpl;
import com.quatetix.playlet.login.ui.LoginActivityGeneratedInjector;
import com.quatetix.playlet.login.viewmodel.LoginViewModelHiltModule;
import com.quatetix.playlet.main.ui.HotSplashActivityEntryPoint;
import com.quatetix.playlet.main.ui.MainActivityEntryPoint;
import com.quatetix.playlet.main.ui.SplashActivityEntryPoint;
import com.quatetix.playlet.main.viewmodel.MainViewModelModule;
import com.quatetix.playlet.main.viewmodel.SplashViewModelModule;
import com.quatetix.playlet.novel.ui.activity.NovelActivityInjector;
import com.quatetix.playlet.novel.ui.activity.NovelDetailActivityInjector;
import com.quatetix.playlet.novel.ui.activity.NovelListRemoveActivityInjector;
import com.quatetix.playlet.novel.ui.activity.NovelRemoveActivityInjector;
import com.quatetix.playlet.novel.ui.activity.ReadActivityInjector;
import com.quatetix.playlet.novel.ui.fragment.FavoriteFragmentEntryPoint;
import com.quatetix.playlet.novel.ui.fragment.HistoryFragmentEntryPoint;
import com.quatetix.playlet.novel.ui.fragment.NovelFragmentEntryPoint;
import com.quatetix.playlet.novel.viewmodel.NovelViewModelModule;
import com.quatetix.playlet.novel.viewmodel.ReadViewModelModule;
import com.quatetix.playlet.profile.ui.activity.AboutUsActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.AutoUnlockSeriesActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.BonusHistoryActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.LanguageSettingActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.MyListActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.MyWalletActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.PlayHistoryActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.RefillHistoryActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.SalesRechargeActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.SettingActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.TopUpActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.UnlockHistoryActivityEntryPoint;
import com.quatetix.playlet.profile.ui.activity.VipExpressActivityEntryPoint;
import com.quatetix.playlet.profile.ui.fragment.MyListFragmentEntryPoint;
import com.quatetix.playlet.profile.ui.fragment.ProfileFragmentEntryPoint;
import com.quatetix.playlet.profile.ui.fragment.WatchHistoryFragmentEntryPoint;
import com.quatetix.playlet.profile.viewmodel.BonusHistoryViewModelModule;
import com.quatetix.playlet.profile.viewmodel.MyWalletViewModelModule;
import com.quatetix.playlet.profile.viewmodel.ProfileViewModelModule;
import com.quatetix.playlet.profile.viewmodel.RefillHistoryViewModelModule;
import com.quatetix.playlet.profile.viewmodel.SalesRechargeViewModelModule;
import com.quatetix.playlet.profile.viewmodel.SettingViewModelModule;
import com.quatetix.playlet.profile.viewmodel.TopUpViewModelModule;
import com.quatetix.playlet.profile.viewmodel.UnlockHistoryViewModelModule;
import com.quatetix.playlet.profile.viewmodel.UnlockSeriesViewModelModule;
import com.quatetix.playlet.profile.viewmodel.VipChargeViewModelModule;
import com.quatetix.playlet.reward.ui.activity.WatchH5AdsInjector;
import com.quatetix.playlet.reward.ui.dialog.BindEmailDialogInjector;
import com.quatetix.playlet.reward.ui.fragment.RewardFragmentInjector;
import com.quatetix.playlet.reward.viewmodel.RewardViewModelModule;
import com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivityEntryPoint;
import com.quatetix.playlet.watchplaylet.ui.dialog.AdUnlockEpisodeDialogEntryPoint;
import com.quatetix.playlet.watchplaylet.ui.dialog.EpisodeRechargeDialogEntryPoint;
import com.quatetix.playlet.watchplaylet.ui.dialog.RecommendVideoDialogEntryPoint;
import com.quatetix.playlet.watchplaylet.viewmodel.WatchPlayletViewModelModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.migration.DisableInstallInCheck;

import browsingdi.BrowsingModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import homedi.HomeModule;
import javax.inject.Singleton;
import logindi.LoginFeatureModule;
import maindi.MainModule;
import noveldi.NovelModule;
import profiledi.ProfileModule;
import rewarddi.RewardModule;
import watchplayletdi.WatchPlayletModule;

/**
 * Serves only as a namespace for the nested component and module types that make up the hierarchy.
 */
public final class AppHiltComponents {
  /**
   * Private so the holder is never instantiated; everything useful in it is a static nested type.
   */
  private AppHiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewComponentManager obtains this builder through FragmentSubcomponent's
     * ViewWithFragmentComponentBuilderEntryPoint, after ViewWithFragmentBuilderModule binds it to
     * the generic ViewWithFragmentComponentBuilder type.
     */
    @Subcomponent.Builder
    interface ViewWithFragmentSubcomponentBuilder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment level, built per fragment from ActivitySubcomponent, and parent of
   * ViewWithFragmentSubcomponent through its only module. Each feature interface listed first
   * carries the injection method for one fragment or dialog. When that class injects itself, Hilt
   * casts this component to the matching interface, so a class missing from the list fails that
   * cast at runtime. DefaultViewModelFactories.FragmentEntryPoint supplies the fragment's
   * ViewModel factory setup, and the builder entry point lets views inside a fragment build their
   * own child component.
   */
  @Subcomponent(modules = ViewWithFragmentBuilderModule.class)
  @FragmentScoped
  public static abstract class FragmentSubcomponent implements BrowsingFragmentEntryPoint, RatingStarDialogInjector, RewardLoginTipDialogInjector, SettingBottomDialogInjector, SpeedMenuDialogInjector, UserProfitDialogInjector, HomeFragmentEntryPoint, HomeRankListChildFragmentEntryPoint, HomeRankListFragmentEntryPoint, HomeTabFragmentEntryPoint, SearchHistoryFragmentEntryPoint, SearchKeyWordFragmentEntryPoint, SearchResultFragmentEntryPoint, FavoriteFragmentEntryPoint, HistoryFragmentEntryPoint, NovelFragmentEntryPoint, MyListFragmentEntryPoint, ProfileFragmentEntryPoint, WatchHistoryFragmentEntryPoint, BindEmailDialogInjector, RewardFragmentInjector, AdUnlockEpisodeDialogEntryPoint, EpisodeRechargeDialogEntryPoint, RecommendVideoDialogEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentBuilderModule binds this to FragmentComponentBuilder, so FragmentComponentManager
     * can request the generic type from the activity component and seed it with the fragment
     * before build.
     */
    @Subcomponent.Builder
    interface FragmentSubcomponentBuilder extends FragmentComponentBuilder {
    }
  }

  /**
   * View level for views hosted directly by an activity, a sibling of FragmentSubcomponent under
   * ActivitySubcomponent; like the fragment-hosted view level, it adds no modules or entry points.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewSubcomponent implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ActivitySubcomponent's ViewComponentBuilderEntryPoint once ViewBuilderModule
     * has bound it to the generic ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface ViewSubcomponentBuilder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(modules = {BaseLoginViewModelModule.ViewModelBindingModule.class, BonusHistoryViewModelModule.BonusHistoryBindingModule.class, BrowsingViewModelModule.BrowsingViewModelBindModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HomeTabModelHiltModule.HomeTabModelBindsModule.class, HomeViewModelHiltModule.HomeViewModelBindsModule.class, LoginViewModelHiltModule.LoginViewModelBindsModule.class, MainViewModelModule.MainViewModelBindingModule.class, MyWalletViewModelModule.MyWalletBindingModule.class, NovelViewModelModule.NovelViewModelBindModule.class, ProfileViewModelModule.ProfileViewModelBindsModule.class, RankViewModelHiltModule.RankViewModelBindsModule.class, ReadViewModelModule.ReadViewModelBindModule.class, RefillHistoryViewModelModule.RefillHistoryViewModelBindsModule.class, RewardViewModelModule.RewardViewModelBindingModule.class, SalesRechargeViewModelModule.SalesRechargeViewModelBindsModule.class, SearchViewModelHiltModule.SearchViewModelBindsModule.class, SettingViewModelModule.SettingViewModelBindsModule.class, SplashViewModelModule.SplashViewModelBindingModule.class, TopUpViewModelModule.TopUpViewModelBindsModule.class, UnlockHistoryViewModelModule.UnlockHistoryViewModelBindsModule.class, UnlockSeriesViewModelModule.UnlockSeriesViewModelBindsModule.class, ViewAllViewModelHiltModule.ViewAllViewModelBindsModule.class, VipChargeViewModelModule.VipChargeBindingModule.class, WatchPlayletViewModelModule.ViewModelBindingModule.class})
  @ViewModelScoped
  public static abstract class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelBuilderModule binds this to ViewModelComponentBuilder; the factory seeds it with
    // the ViewModel's SavedStateHandle before calling build.
    @Subcomponent.Builder
    interface ViewModelSubcomponentBuilder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity level, rebuilt for every activity instance under the retained subcomponent, and
   * parent of both the fragment level and the activity-hosted view level through
   * FragmentBuilderModule and ViewBuilderModule. Each screen interface gives one activity its
   * injection method, with the same cast on injection as at the fragment level.
   * HiltWrapper_ActivityModule exposes the activity itself, the ViewModel factory entry points let
   * activities obtain Hilt's factory, and FragmentComponentManager and ViewComponentManager cast
   * this component to the two builder entry points.
   */
  @Subcomponent(modules = {FragmentBuilderModule.class, ViewBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
  @ActivityScoped
  public static abstract class ActivitySubcomponent implements BrowsingActivityEntryPoint, FestivityWebActivityEntryPoint, SearchActivityInjector, ViewAllActivityInjector, LoginActivityGeneratedInjector, HotSplashActivityEntryPoint, MainActivityEntryPoint, SplashActivityEntryPoint, NovelActivityInjector, NovelDetailActivityInjector, NovelListRemoveActivityInjector, NovelRemoveActivityInjector, ReadActivityInjector, AboutUsActivityEntryPoint, AutoUnlockSeriesActivityEntryPoint, BonusHistoryActivityEntryPoint, LanguageSettingActivityEntryPoint, MyListActivityEntryPoint, MyWalletActivityEntryPoint, PlayHistoryActivityEntryPoint, RefillHistoryActivityEntryPoint, SalesRechargeActivityEntryPoint, SettingActivityEntryPoint, TopUpActivityEntryPoint, UnlockHistoryActivityEntryPoint, VipExpressActivityEntryPoint, WatchH5AdsInjector, WatchPlayLetActivityEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityComponentManager gets this builder from the retained component's
    // ActivityComponentBuilderEntryPoint and seeds it with the Activity before build.
    @Subcomponent.Builder
    interface ActivitySubcomponentBuilder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(modules = {ActivityBuilderModule.class, ViewModelBuilderModule.class, BaseLoginViewModelModule.KeySetModule.class, BonusHistoryViewModelModule.BonusHistoryKeyModule.class, BrowsingViewModelModule.BrowsingViewModelKeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HomeTabModelHiltModule.HomeTabModelKeySetModule.class, HomeViewModelHiltModule.HomeViewModelKeySetModule.class, LoginViewModelHiltModule.LoginViewModelKeyModule.class, MainViewModelModule.MainViewModelKeyModule.class, MyWalletViewModelModule.MyWalletKeyModule.class, NovelViewModelModule.NovelKeySetModule.class, ProfileViewModelModule.ProfileViewModelKeySetModule.class, RankViewModelHiltModule.RankViewModelKeySetModule.class, ReadViewModelModule.ReadKeySetModule.class, RefillHistoryViewModelModule.RefillHistoryViewModelKeySetModule.class, RewardViewModelModule.RewardViewModelKeyModule.class, SalesRechargeViewModelModule.SalesRechargeViewModelKeySetModule.class, SearchViewModelHiltModule.SearchViewModelKeySetModule.class, SettingViewModelModule.SettingViewModelKeySetModule.class, SplashViewModelModule.SplashViewModelKeyModule.class, TopUpViewModelModule.TopUpViewModelKeySetModule.class, UnlockHistoryViewModelModule.UnlockHistoryViewModelKeySetModule.class, UnlockSeriesViewModelModule.UnlockSeriesViewModelKeySetModule.class, ViewAllViewModelHiltModule.ViewAllViewModelKeySetModule.class, VipChargeViewModelModule.VipChargeKeyModule.class, WatchPlayletViewModelModule.ActivityRetainedKeyModule.class})
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Obtained from AppComponent through ActivityRetainedComponentBuilderEntryPoint;
    // ActivityRetainedBuilderModule binds it to the generic type that the manager requests.
    @Subcomponent.Builder
    interface ActivityRetainedSubcomponentBuilder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceSubcomponent implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager reaches this builder through AppComponent's
     * ServiceComponentBuilderEntryPoint and seeds it with the Service.
     */
    @Subcomponent.Builder
    interface ServiceSubcomponentBuilder extends ServiceComponentBuilder {
    }
  }

  @Component(modules = {NetworkModule.class, ActivityRetainedBuilderModule.class, ServiceBuilderModule.class, ApplicationContextModule.class, LoginModule.class, BrowsingModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, HomeModule.class, LoginFeatureModule.class, MainModule.class, NovelModule.class, ProfileModule.class, RewardModule.class, WatchPlayletModule.class})
  @Singleton
  public static abstract class AppComponent implements AppCallbackB, UserServiceImpl.LoginEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @dagger.Module(subcomponents = ViewWithFragmentSubcomponent.class)
  @DisableInstallInCheck
  abstract interface ViewWithFragmentBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentSubcomponent.ViewWithFragmentSubcomponentBuilder builder);
  }

  /**
   * Named by ActivitySubcomponent, which makes FragmentSubcomponent its child; without it in that
   * list, fragments would have no component to build.
   */
  @dagger.Module(subcomponents = FragmentSubcomponent.class)
  @DisableInstallInCheck
  abstract interface FragmentBuilderModule {
    /**
     * Lets FragmentComponentManager ask for the generic FragmentComponentBuilder and receive the
     * fragment subcomponent's builder.
     */
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(
        FragmentSubcomponent.FragmentSubcomponentBuilder builder);
  }

  /**
   * Makes ViewSubcomponent a child of ActivitySubcomponent, separate from the view level under
   * fragments.
   */
  @dagger.Module(subcomponents = ViewSubcomponent.class)
  @DisableInstallInCheck
  abstract interface ViewBuilderModule {
    /**
     * Maps the specific builder to ViewComponentBuilder for ViewComponentManager's lookup through
     * the activity component.
     */
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(ViewSubcomponent.ViewSubcomponentBuilder builder);
  }

  /**
   * Installed on ActivityRetainedSubcomponent rather than the activity level, so each ViewModel
   * component descends from the retained parent and outlives activity recreation.
   */
  @dagger.Module(subcomponents = ViewModelSubcomponent.class)
  @DisableInstallInCheck
  abstract interface ViewModelBuilderModule {
    /**
     * Exposes the ViewModel builder under the generic type the ViewModel factory asks for.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(
        ViewModelSubcomponent.ViewModelSubcomponentBuilder builder);
  }

  /**
   * Installed on ActivityRetainedSubcomponent, so each new activity instance builds a fresh
   * ActivitySubcomponent from the same retained parent.
   */
  @dagger.Module(subcomponents = ActivitySubcomponent.class)
  @DisableInstallInCheck
  abstract interface ActivityBuilderModule {
    /**
     * Maps the specific builder to ActivityComponentBuilder for ActivityComponentManager.
     */
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(
        ActivitySubcomponent.ActivitySubcomponentBuilder builder);
  }

  /**
   * Installed on AppComponent, which makes the retained level the first step below the singleton
   * root on the activity path.
   */
  @dagger.Module(subcomponents = ActivityRetainedSubcomponent.class)
  @DisableInstallInCheck
  abstract interface ActivityRetainedBuilderModule {
    /**
     * Maps the specific builder to the generic ActivityRetainedComponentBuilder that the retained
     * component manager requests.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder builder);
  }

  /**
   * Installed on AppComponent beside ActivityRetainedBuilderModule, so services branch off the
   * root and never see activity-level bindings.
   */
  @dagger.Module(subcomponents = ServiceSubcomponent.class)
  @DisableInstallInCheck
  abstract interface ServiceBuilderModule {
    /**
     * Maps the specific builder to ServiceComponentBuilder for ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(
        ServiceSubcomponent.ServiceSubcomponentBuilder builder);
  }
}
