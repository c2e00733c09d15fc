/*
 * Empty marker class that only carries the data binding build-info annotation.
 */
package com.quatetix.playlet;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfoMarker {
}
