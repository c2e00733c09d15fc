package di.generated;

import dagger.hilt.internal.GeneratedComponentManager;

/** Provides an instance of a generated component. */
public interface ComponentProvider<T> extends GeneratedComponentManager<T> {
  /**
   * Returns the generated component.
   */
  T generatedComponent();
}
