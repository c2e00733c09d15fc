package di.generated;

/**
 * A {@link ComponentProvider} that also exposes the provider of its parent component.
 */
public interface ParentComponentProvider extends ComponentProvider<Object> {
  /**
   * Returns the provider of the parent component.
   */
  ComponentProvider<?> getParentComponent();
}
