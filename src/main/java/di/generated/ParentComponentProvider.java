package di.generated;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A {@link ComponentProvider} that also exposes the provider of its parent component.
 */
public interface ParentComponentProvider extends ComponentProvider<Object> {
  /**
   * Returns the provider of the parent component.
   */
  GeneratedComponentManager<?> getParentComponent();
}
