// Stand-in for kotlin.coroutines.CoroutineContext under its short name: a_2.a_3.c(element, context) is Element + context.
package ee;

import kotlin.coroutines.CoroutineContext;

public final class f_2 {
    private f_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static final class a_3 {
            private a_3() {
            }

            public static CoroutineContext c(CoroutineContext.Element element, CoroutineContext context) {
                return element.plus(context);
            }
        }
    }
}
