/*
 * Lets the app's base class inject App by casting the application component to this type.
 */
package com.quatetix.playlet;

/**
 * App's injector on the application component (Hilt's App_GeneratedInjector).
 */
public interface AppCallbackB {
  void injectApp(App app);
}
