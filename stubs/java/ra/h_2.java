// Stand-in for libphonenumber's PhoneNumber under its short name (ra): the real one, with its country code in t.
package ra;

import com.google.i18n.phonenumbers.Phonenumber;

public final class h_2 extends Phonenumber.PhoneNumber {
    public int t;
}
