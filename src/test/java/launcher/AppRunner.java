package launcher;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, except that DataHelper (whose settings come from the JNI library) and the
 * stand-in server are loaded once by the JVM, outside the sandbox: Robolectric would otherwise turn
 * DataHelper's native methods into ones that return null.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.pelridor.morecravings.DataHelper")
                .doNotAcquirePackage("server.")
                .build();
    }
}
