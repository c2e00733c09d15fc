/*
 * Exposes typed fields for the main screen layout's status view and video scene view, and static
 * methods that either bind an already inflated view or inflate the layout anew. Each overload
 * without a component argument fills in DataBindingUtil's default component and delegates, so
 * every path ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.watchplaylet_activity_main. The concrete object comes back from the data binding
 * library, which is why each result is cast to this type.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.watchplaylet.R;
import com.quatetix.playlet.watchplaylet.ui.widget.WatchPlayletVideoSceneView;

public abstract class WatchplayletActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final WatchPlayletVideoSceneView shortVideoScene;
    @NonNull
    public final View statusView;

    /**
     * Both fields are final and set only here; the subclass passes in the views it located in the
     * layout, so callers read them directly instead of looking them up by id.
     */
    protected WatchplayletActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, WatchPlayletVideoSceneView shortVideoScene, View statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shortVideoScene = shortVideoScene;
        this.statusView = statusView;
    }

    public static WatchplayletActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WatchplayletActivityMainBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only if the view was inflated from watchplaylet_activity_main, since that
        // is the layout id this call is told to expect.
        return (WatchplayletActivityMainBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.watchplaylet_activity_main);
    }

    @NonNull
    public static WatchplayletActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WatchplayletActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WatchplayletActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot false, root is used only for layout parameters and the returned
        // binding's root is not yet added to it.
        return (WatchplayletActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.watchplaylet_activity_main, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WatchplayletActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // A null parent and false mean the returned root is detached; the caller must place it in
        // a hierarchy, for example as activity content.
        return (WatchplayletActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.watchplaylet_activity_main, null, false, _bindingComponent);
    }
}
