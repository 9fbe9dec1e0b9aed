/*
 * Builds the support request when the user submits. It fills a JSONObject with the form fields,
 * device details and session market, then probes telephony, connectivity, notification and
 * location state, adding each result to the parameters and to a newline-joined info string.
 * Sending goes through the callback chain from SupportInfoAppender to SendSupportMailAction. That
 * chain runs directly when location permission is missing, or from LocationPermissionCallback
 * after BaseActivity checks the location settings. Each probe has its own try block, so a failing
 * probe keeps its default value and the rest still run; only JSONException escapes, rethrown
 * unchecked.
 */
package app.contactsupport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.common.CommonUtilsKt;
import app.session.AnalyticsTracker;
import app.session.DeviceIdManager;
import app.ui.binding.ContactSupportBinding;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;
import com.pelridor.morecravings.widgets.MCVEditText;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler that collects device, network and permission details
 * and submits them with a support request.
 */
public final class SubmitSupportAction extends Lambda implements Function0 {

    public final ContactSupportFragment fragment;

    /**
     * The email, subject and body are the form values captured when the action was created; invoke
     * does not re-read the fields.
     */
    public final String email;

    public final String subject;

    public final String body;

    public SubmitSupportAction(ContactSupportFragment fragment, String str, String str2, String str3) {
        super(0);
        this.fragment = fragment;
        this.email = str;
        this.subject = str2;
        this.body = str3;
    }

    @Override
    public Object invoke() {
        try {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
            // The analytics event is skipped when no tracker instance exists.
            if (analyticsTracker != null) {
                AnalyticsTracker.trackEvent(analyticsTracker, "Submit_Support_Click");
            }

            DeviceIdManager deviceIdManager = DeviceIdManager.instance;
            // deviceID falls back to an empty string when no DeviceIdManager instance exists.
            String deviceId = "";

            if (deviceIdManager != null) {
                deviceId = deviceIdManager.getDeviceId();
            }

            String release = Build.VERSION.RELEASE;
            String rawManufacturer = Build.MANUFACTURER;
            Intrinsics.e("element", rawManufacturer);
            // An empty manufacturer string is sent as UNKNOWN.
            String manufacturer = rawManufacturer.length() == 0 ? "UNKNOWN" : rawManufacturer;
            String model = Build.MODEL;

            JSONObject params = new JSONObject();

            params.put("email", (Object) this.email);
            params.put("subject", (Object) this.subject);
            params.put("body", (Object) this.body);
            params.put("deviceID", (Object) deviceId);
            params.put("appBuild", (Object) "Android-1.9.8");
            // osID combines platform and release, e.g. release 13 gives "Android 13".
            params.put("osID", (Object) ("Android " + release));
            params.put("manufacturer", (Object) manufacturer);
            params.put("model", (Object) model);
            params.put("os_platform", (Object) "Android");
            params.put("os_version", (Object) release);

            ContactSupportFragment frag = this.fragment;

            // active_market is read from the fragment's session manager at click time.
            params.put("active_market", (Object) frag.getSessionManager().getActiveMarket());
            params.put("app_version", (Object) "1.9.8");

            // Hide the keyboard
            ContactSupportBinding binding = frag.binding;
            Intrinsics.checkNotNull(binding);

            MCVEditText mailET = binding.mailET;
            Intrinsics.e("mailET", mailET);

            // The keyboard is hidden through the email field's view, so binding must be set at
            // this point.
            CommonUtilsKt.hideKeyboard(mailET);

            // Define callback to send support mail with additional info
            SendSupportMailAction sendSupportMailAction = new SendSupportMailAction(frag);

            // Accumulate additional info
            Ref.ObjectRef<String> infoText = new Ref.ObjectRef<>();

            // There are three outcomes: a missing TelephonyManager, including a missing context,
            // gives an empty string; an empty operator name or any exception leaves UNKNOWN;
            // otherwise the operator name is used.
            String networkOperator = "UNKNOWN";
            // Each system service is looked up through the application context, and a null
            // fragment context simply leaves the service null.
            Context context = frag.getContext();

            try {
                Object systemService = null;
                TelephonyManager telephonyManager = null;

                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        systemService = applicationContext.getSystemService("phone");
                    }
                }

                if (systemService instanceof TelephonyManager) {
                    telephonyManager = (TelephonyManager) systemService;
                }

                if (telephonyManager == null) {
                    networkOperator = "";
                } else {
                    String operatorName = telephonyManager.getNetworkOperatorName();

                    if (operatorName.length() != 0) {
                        networkOperator = operatorName;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            params.put("network_operator", (Object) networkOperator);

            // The info string starts here, e.g. "Network Operator: UNKNOWN"; later lines are
            // appended with newline separators.
            infoText.element = "Network Operator: ".concat(networkOperator);

            // Check network connection type
            String connectionType = "";

            // connectionType stays empty when there is no ConnectivityManager, no capabilities for
            // the active network, or no matching transport, or when an exception occurs first.
            try {
                ConnectivityManager connectivityManager = null;
                Context context2 = frag.getContext();
                Object systemService = null;

                if (context2 != null) {
                    Context applicationContext2 = context2.getApplicationContext();
                    if (applicationContext2 != null) {
                        systemService = applicationContext2.getSystemService("connectivity");
                    }
                }

                if (systemService instanceof ConnectivityManager) {
                    connectivityManager = (ConnectivityManager) systemService;
                }

                if (connectivityManager != null) {
                    NetworkCapabilities networkCaps = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

                    if (networkCaps != null) {
                        // Transport 1 is TRANSPORT_WIFI; 0 and 3, checked below, are
                        // TRANSPORT_CELLULAR and TRANSPORT_ETHERNET, so a wired connection is also
                        // reported as Mobile.
                        if (networkCaps.hasTransport(1)) {
                            connectionType = "Wi-Fi";

                            try {
                                WifiManager wifiManager = null;
                                Context context3 = frag.getContext();
                                Object systemService2 = null;

                                if (context3 != null) {
                                    Context applicationContext3 = context3.getApplicationContext();
                                    if (applicationContext3 != null) {
                                        systemService2 = applicationContext3.getSystemService("wifi");
                                    }
                                }

                                if (systemService2 instanceof WifiManager) {
                                    wifiManager = (WifiManager) systemService2;
                                }

                                if (wifiManager != null) {

                                    byte[] ipBytes = ByteBuffer.allocate(4)
                                            .order(ByteOrder.LITTLE_ENDIAN)
                                            .putInt(wifiManager.getConnectionInfo().getIpAddress()).array();

                                    InetAddress inetAddress = InetAddress.getByAddress(ipBytes);

                                    final String connectedIp = inetAddress.getHostAddress();

                                    String msg = "Connected ip is: " + connectedIp;

                                    Intrinsics.f("msg", msg);
                                    Intrinsics.checkNotNull(connectedIp);
                                }
                            } catch (Exception ex3) {
                                ex3.printStackTrace();
                            }

                        } else if (networkCaps.hasTransport(0) ||
                                networkCaps.hasTransport(3)) {
                            connectionType = "Mobile";
                        }
                    }
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }

            params.put("network_connection", (Object) connectionType);

            // The info text gets a Connection Type line only for Wi-Fi or Mobile; the parameter
            // above is sent even when it is empty.
            if (connectionType.length() > 0) {
                infoText.element = infoText.element + "\nConnection Type: " + connectionType;
            }

            // Check push notification permission
            String pushStatus = "Disabled";

            // Push status defaults to Disabled and becomes Enabled only when the fragment is
            // attached and NotificationManagerCompat reports notifications on; an exception keeps
            // Disabled.
            if (frag.getContext() != null) {
                try {
                    Context context4 = frag.requireContext();
                    boolean notificationsEnabled = NotificationManagerCompat.from(context4).areNotificationsEnabled();

                    if (notificationsEnabled) {
                        pushStatus = "Enabled";
                    }
                } catch (Exception ex4) {
                    ex4.printStackTrace();
                }
            }

            params.put("push_notification_permission", (Object) pushStatus);

            // The appender shares infoText, so whichever location line arrives is joined after the
            // network lines before SendSupportMailAction runs.
            SupportInfoAppender callback = new SupportInfoAppender(sendSupportMailAction, infoText);

            // Check location permission
            Context context5 = frag.getContext();

            // Without a context the location step is skipped, and with it the call that sends the
            // request.
            if (context5 != null) {
                String[] locationPerms = {
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"
                };

                // locationGranted starts true so that a loop where every permission is granted
                // leaves it set; the array has exactly two entries, matching the loop bound.
                boolean locationGranted = true;
                int locPermIdx = 0;

                // Both coarse and fine permissions must be granted; a result other than 0
                // (PERMISSION_GRANTED) for either one stops the loop with locationGranted false.
                while (locPermIdx < 2) {
                    String perm = locationPerms[locPermIdx];
                    if (ContextCompat.checkSelfPermission(context5, perm) != 0) {
                        locationGranted = false;
                        break;
                    }
                    locPermIdx++;
                }

                // locationInfo is a Ref so that LocationPermissionCallback can later append its
                // Enabled line to the same text.
                Ref.ObjectRef<String> locationInfo = new Ref.ObjectRef<>();
                locationInfo.element = "Location Permission : NO";

                // With permission, the request waits on BaseActivity.checkLocationSettings, whose
                // Boolean result LocationPermissionCallback records before passing things on; a
                // host activity that is not a BaseActivity gets no settings check.
                if (locationGranted) {
                    locationInfo.element = "Location Permission : YES";

                    BaseActivity activity = null;
                    FragmentActivity lifecycleOwner = frag.getActivity();

                    if (lifecycleOwner instanceof BaseActivity) {
                        activity = (BaseActivity) lifecycleOwner;
                    }

                    if (activity != null) {
                        BaseActivity baseActivity = activity;
                        LocationPermissionCallback locationCallback = new LocationPermissionCallback(locationInfo, params, callback);
                        baseActivity.checkLocationSettings(locationCallback, false);
                    }

                } else {
                    // Without permission, the location line is just "Location Permission : NO" and
                    // the request goes straight to the appender.
                    params.put("geo_location_permission", (Object) "Disabled");
                    callback.invoke(params, locationInfo.element);
                }

            }

            return Unit.INSTANCE;
        } catch (JSONException e) {
            // A JSONException from any put is rethrown without a checked declaration, matching
            // Function0's invoke signature.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
