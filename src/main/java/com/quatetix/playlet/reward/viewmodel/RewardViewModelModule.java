/*
 * Registers RewardViewModel with Hilt's view model support in two halves: its class name joins the
 * key set in the activity-retained component, and the same name keys a map entry bound to the
 * injected RewardViewModel in the view model component.
 */
package com.quatetix.playlet.reward.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
        topLevelClass = RewardViewModel.class
)
public final class RewardViewModelModule {
    /**
     * Private constructor; the class only groups the two nested modules.
     */
    private RewardViewModelModule() {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class RewardViewModelKeyModule {
        private RewardViewModelKeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideRewardViewModelKey() {
            // Must match the StringKey below character for character, since the key set entry and
            // the map entry are paired by this string.
            return "com.quatetix.playlet.reward.viewmodel.RewardViewModel";
        }
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class RewardViewModelBindingModule {
        private RewardViewModelBindingModule() {
        }

        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.quatetix.playlet.reward.viewmodel.RewardViewModel")
        public abstract ViewModel bindRewardViewModel(RewardViewModel viewModel);
    }
}
