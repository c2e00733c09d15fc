/*
 * Entry point on the fragment component that Hilt_ProfileFragment casts to in order to inject a
 * ProfileFragment's fields.
 */
package com.quatetix.playlet.profile.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ProfileFragment.class
)
public interface ProfileFragmentEntryPoint {
  void inject(ProfileFragment profileFragment);
}
