package app.registration;

/** A registration's refresh token with when it was issued and how long it lasts (epoch seconds). */
public final class RegistrationToken {
    public String refreshToken;
    public long issuedAt;
    public long expiresIn;
}
