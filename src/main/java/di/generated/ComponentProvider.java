package di.generated;

/** Provides an instance of a generated component. */
public interface ComponentProvider<T> {
  /**
   * Returns the generated component.
   */
  T generatedComponent();
}
