package app.specialcode;

/**
 * Data model representing a special code
 * @property code The special code string
 * @property isValid Whether the code is valid or invalid
 */
public final class SpecialCode {

    public final String              code;
    public final boolean             isValid;

    public SpecialCode(String code, boolean isValid) {
        ne.k_2.f("code",code);
        this.code = code;
        this.isValid = isValid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecialCode)) {
            return false;
        }
        SpecialCode other = (SpecialCode) o;
        if (!ne.k_2.a(this.code, other.code)) {
            return false;
        }
        return this.isValid == other.isValid;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, matching equals, so two codes that differ only in validity
        // hash apart.
        return 31 * this.code.hashCode() + (this.isValid ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SpecialCode(code=" + this.code + ", isValid=" + this.isValid + ")";
    }
}
