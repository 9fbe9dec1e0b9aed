/*
 * Decides whether a registration token needs a refresh by comparing its issue time plus lifetime,
 * in seconds, against the current time plus one hour.
 */
package app.token;

import android.text.TextUtils;

import app.registration.RegistrationToken;
import app.util.NavigationHelper;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {

    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches exactly 39 characters: a leading A followed by 38 ASCII letters, digits, underscores
     * or hyphens, anchored to the whole input.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final NavigationHelper clock;
    public static TokenValidator instance;

    public TokenValidator(NavigationHelper clock) {
        this.clock = clock;
    }

    /**
     * True when there is no refresh token or the token expires within the next hour.
     */
    public boolean needsRefresh(RegistrationToken token) {
        if ((TextUtils.isEmpty(token.refreshToken))) {
            return true;
        }
        // Both values are treated as seconds; for example, issuedAt 1000 and expiresIn 3600 give
        // 4600, and at current time 1500 the threshold is 5100, so a refresh is needed.
        long expiryTime = token.issuedAt + token.expiresIn;
        long currentTimeSeconds = TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        return expiryTime < (currentTimeSeconds + ONE_HOUR_SECONDS);
    }
}
