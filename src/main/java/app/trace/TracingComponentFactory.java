package app.trace;

import android.os.Trace;

import x8.b_2;
import x8.e_2;
import x8.v_2;

/**
 * A factory that wraps the factory of a component.
 *
 * <p>The instantiation of the component is traced using the platform {@link Trace} with the name
 * {@link #sectionName}.
 */
public final class TracingComponentFactory implements e_2 {

  public final String sectionName;
  public final b_2 component;

  public TracingComponentFactory(String sectionName, b_2 component) {
    this.sectionName = sectionName;
    this.component = component;
  }

  /**
   * Calls the wrapped component so that the traced section covers exactly that call.
   */
  @Override
  public final Object i(v_2 container) {
    try {
      // endSection runs in finally, so the section stays closed even when the wrapped call throws.
      Trace.beginSection(sectionName);
      return component.f.i(container);
    } finally {
      Trace.endSection();
    }
  }
}
