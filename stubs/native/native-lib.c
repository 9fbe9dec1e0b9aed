/*
 * Stand-in for the app's native settings library (libnative-lib), which can't be had.
 * It returns this machine's settings: the base URL of the stand-in API server in stubs/server,
 * taken from the system property mcv.baseUrl, else the environment variable MCV_BASE_URL,
 * else http://127.0.0.1:8080/, and local values for the other settings.
 */
#include <jni.h>
#include <stdlib.h>

static jstring property(JNIEnv *env, const char *key, const char *envName, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, key));
    if (value != NULL) return value;
    const char *fromEnv = getenv(envName);
    return (*env)->NewStringUTF(env, fromEnv != NULL && fromEnv[0] ? fromEnv : fallback);
}

#define SETTING(name, key, envName, fallback) \
    JNIEXPORT jstring JNICALL Java_com_pelridor_morecravings_DataHelper_##name(JNIEnv *env, jclass cls) { \
        return property(env, key, envName, fallback); \
    }

SETTING(baseUrlFromJNI, "mcv.baseUrl", "MCV_BASE_URL", "http://127.0.0.1:8080/")
SETTING(apiSubscriptionKey, "mcv.subscriptionKey", "MCV_SUBSCRIPTION_KEY", "local-subscription-key")
SETTING(appTokenParamName, "mcv.appTokenParamName", "MCV_APP_TOKEN_PARAM", "app_token")
SETTING(initVector, "mcv.initVector", "MCV_INIT_VECTOR", "0123456789abcdef")
SETTING(passPhrase, "mcv.passPhrase", "MCV_PASS_PHRASE", "local-pass-phrase")
SETTING(mixPanelTokenLive, "mcv.analyticsToken", "MCV_ANALYTICS_TOKEN", "local-analytics-token")
SETTING(snapkitAppId, "mcv.snapkitAppId", "MCV_SNAPKIT_APP_ID", "local-snapkit-app")
SETTING(guestMail, "mcv.guestMail", "MCV_GUEST_MAIL", "guest@localhost")
SETTING(guestPassword, "mcv.guestPassword", "MCV_GUEST_PASSWORD", "guest-password")
