// Stand-in for Google Play services' SmsRetriever API handle under its short name (x5.a_2): k = the API.
package x5;

public final class a_2 {
    public static final b6.a_2 k = new b6.a_2("SmsRetriever.API");

    private a_2() {}
}
