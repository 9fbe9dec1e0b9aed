// Stand-in for AndroidX Navigation NavInflater (not served here): reads res/navigation XML with resources.getXml.
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import org.xmlpull.v1.XmlPullParser;

public final class NavInflater {
    private final Context context;

    public NavInflater(Context context) {
        this.context = context;
    }

    public NavGraph inflate(int graphResId) {
        XmlResourceParser parser = context.getResources().getXml(graphResId);
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            if (type != XmlPullParser.START_TAG) {
                throw new IllegalArgumentException("No start tag in navigation resource " + graphResId);
            }
            NavDestination root = inflateNode(parser);
            if (!(root instanceof NavGraph)) {
                throw new IllegalArgumentException("Root element of navigation resource must be <navigation>");
            }
            return (NavGraph) root;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Cannot inflate navigation resource " + graphResId, e);
        } finally {
            parser.close();
        }
    }

    /** inflate under its short name. */
    public NavGraph b(int graphResId) {
        return inflate(graphResId);
    }

    /** Reads the element the parser is on, with its children, and leaves the parser on its end tag. */
    private NavDestination inflateNode(XmlResourceParser parser) throws Exception {
        String tag = parser.getName();
        if (tag.equals("include")) {
            int graph = resourceAttr(parser, "graph");
            skip(parser);
            return inflate(graph);
        }
        // Any other tag becomes a plain destination named after it; AndroidX instead looks the tag
        // up among its registered navigators and throws when none has that name.
        NavDestination dest = tag.equals("navigation") ? new NavGraph() : new NavDestination(tag);
        dest.setId(resourceAttr(parser, "id"));
        String name = stringAttr(parser, "name");
        if (name != null && name.startsWith(".")) {
            name = context.getPackageName() + name;
        }
        dest.className = name;
        dest.label = stringAttr(parser, "label");
        if (dest instanceof NavGraph) {
            ((NavGraph) dest).setStartDestination(resourceAttr(parser, "startDestination"));
        }
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && !(type == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String child = parser.getName();
            if (child.equals("action")) {
                int actionId = resourceAttr(parser, "id");
                int destination = resourceAttr(parser, "destination");
                NavOptions options = new NavOptions(intAttr(parser, "popUpTo", -1), boolAttr(parser, "popUpToInclusive"),
                        boolAttr(parser, "launchSingleTop"), resourceAttr(parser, "enterAnim"), resourceAttr(parser, "exitAnim"),
                        resourceAttr(parser, "popEnterAnim"), resourceAttr(parser, "popExitAnim"));
                Bundle args = new Bundle();
                readArguments(parser, args);
                dest.putAction(actionId, new NavAction(destination, options, args));
            } else if (child.equals("argument")) {
                readArgument(parser, dest.defaultArguments);
                skip(parser);
            } else if (dest instanceof NavGraph) {
                ((NavGraph) dest).addDestination(inflateNode(parser));
            } else {
                // A non-graph destination's children other than action and argument, <deepLink>
                // among them, are skipped here, whereas AndroidX reads deep links into the
                // destination.
                skip(parser);
            }
        }
        return dest;
    }

    /** Reads the <argument> children of the current element, leaving the parser on its end tag. */
    private void readArguments(XmlResourceParser parser, Bundle into) throws Exception {
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && !(type == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (type == XmlPullParser.START_TAG && parser.getName().equals("argument")) {
                readArgument(parser, into);
            }
        }
    }

    private void readArgument(XmlResourceParser parser, Bundle into) {
        String name = stringAttr(parser, "name");
        String value = stringAttr(parser, "defaultValue");
        if (name == null || value == null) {
            return;
        }
        String argType = stringAttr(parser, "argType");
        if (argType == null) {
            // Without argType the value is kept as a string here; AndroidX instead infers integer,
            // long, float or boolean from the default value.
            argType = "string";
        }
        switch (argType) {
            case "integer":
            case "reference":
                int index = indexOf(parser, "defaultValue");
                into.putInt(name, parser.getAttributeResourceValue(index, 0) != 0
                        ? parser.getAttributeResourceValue(index, 0) : Integer.decode(value));
                break;
            case "long":
                into.putLong(name, Long.parseLong(value.endsWith("L") ? value.substring(0, value.length() - 1) : value));
                break;
            case "boolean":
                into.putBoolean(name, Boolean.parseBoolean(value));
                break;
            case "float":
                into.putFloat(name, Float.parseFloat(value));
                break;
            // Any other argType, such as arrays, enums or Parcelable and Serializable types, is
            // stored as its raw string here, where AndroidX parses it to that type.
            default:
                into.putString(name, "@null".equals(value) ? null : value);
        }
    }

    private static void skip(XmlResourceParser parser) throws Exception {
        int depth = parser.getDepth();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && !(type == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            // skip children
        }
    }

    private static int indexOf(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    private static int resourceAttr(XmlResourceParser parser, String name) {
        int i = indexOf(parser, name);
        return i < 0 ? 0 : parser.getAttributeResourceValue(i, 0);
    }

    private static int intAttr(XmlResourceParser parser, String name, int fallback) {
        int i = indexOf(parser, name);
        return i < 0 ? fallback : parser.getAttributeResourceValue(i, fallback);
    }

    private static boolean boolAttr(XmlResourceParser parser, String name) {
        int i = indexOf(parser, name);
        return i >= 0 && parser.getAttributeBooleanValue(i, false);
    }

    private static String stringAttr(XmlResourceParser parser, String name) {
        int i = indexOf(parser, name);
        return i < 0 ? null : parser.getAttributeValue(i);
    }
}
