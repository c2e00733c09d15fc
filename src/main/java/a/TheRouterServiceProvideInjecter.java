/*
 * Wires the route tables, service provider and autowired injectors into TheRouter at start-up.
 * trojan registers the service provider, and addFlowTask hands the startup task graph to that same
 * provider class. initDefaultRouteMap loads every route table. autowiredInject finds its injectors
 * by reflection for each object instead of through a fixed list.
 */
package a;

import android.content.Context;

import com.therouter.TheRouter;
import com.therouter.flow.Digraph;

/**
 * TheRouter's index of the app's route tables, service providers and autowired injectors: the
 * library ships this class empty and its Gradle plugin fills it at build time. The build leaves
 * the library's copy out (build/android-res.sh).
 */
public final class TheRouterServiceProvideInjecter {
    /** Tells the library that this index is filled, so it scans no dex files. */
    public static boolean asm = true;

    /**
     * Static members only; the class is never instantiated.
     */
    private TheRouterServiceProvideInjecter() {
    }

    public static void trojan() {
        TheRouter.getRouterInject().privateAddInterceptor(new ServiceProvider__TheRouter__656210947());
    }

    /** Runs the target's own X__TheRouter__Autowired injector, when its class has one. */
    public static void autowiredInject(Object target) {
        // Walks from the object's own class up to Object, so injectors declared for superclasses
        // run too, subclass first.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                // Each injector is a static method, hence the null receiver.
                Class.forName(type.getName() + "__TheRouter__Autowired")
                        .getMethod("autowiredInject", Object.class).invoke(null, target);
            } catch (ClassNotFoundException e) {
                // this class has no autowired field
            } catch (ReflectiveOperationException e) {
                // Only a missing injector class is skipped. An injector that exists but can't be
                // found or called stops with an error.
                throw new IllegalStateException(e);
            }
        }
    }

    public static void addFlowTask(Context context, Digraph digraph) {
        ServiceProvider__TheRouter__656210947.addFlowTask(context, digraph);
    }

    public static void initDefaultRouteMap() {
        RouterMap__TheRouter__1210367332.addRoute();
        RouterMap__TheRouter__1570587571.addRoute();
        RouterMap__TheRouter__68176368.addRoute();
        RouterMap__TheRouter__863645500.addRoute();
        // The five tables load in this order, each adding its routes to the same shared map.
        RouterMap__TheRouter__1407815301.addRoute();
    }
}
