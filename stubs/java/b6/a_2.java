// Stand-in for Google Play services' Api under its short name (b6.a_2): an API's name; c_2.a = ApiOptions.NoOptions.
package b6;

public final class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }

    /** Api.ApiOptions.NoOptions */
    public static final class c_2 {
        public static final c_2 a = new c_2();

        private c_2() {}
    }
}
