package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import x8.b_2;
import x8.f_2;

/**
 * Processor that traces the instantiation of the components available from
 * {@link ComponentRegistrar#getComponents()}.
 *
 * <p>Every component that has a name is replaced by a copy whose factory traces the instantiation
 * in a section under that name; components without a name are passed on unchanged.
 */
public final class TracingComponentProcessor implements f_2 {

  /**
   * Returns a new list in the order given by the registrar, with one entry for each registered
   * component.
   */
  @Override
  public final List<b_2<?>> b(ComponentRegistrar registrar) {
    List<b_2<?>> tracedComponents = new ArrayList<>();
    for (b_2<?> component : registrar.getComponents()) {
      String sectionName = component.a;
      if (sectionName != null) {
        TracingComponentFactory factory = new TracingComponentFactory(sectionName, component);
        // The copy keeps every other field of the original and swaps in the tracing factory, which
        // still delegates to the original.
        component = new b_2<>(
            sectionName, component.b, component.c, component.d, component.e, factory,
            component.g);
      }
      tracedComponents.add(component);
    }
    return tracedComponents;
  }
}
