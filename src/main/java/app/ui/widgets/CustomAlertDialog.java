package app.ui.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.pelridor.morecravings.R;

import java.util.Locale;

import com.pelridor.morecravings.BaseActivity;
import ad.click.ViewClickHandler;
import app.common.CommonUtilsKt;
import app.search.handlers.ClickDispatcher;

/**
 * CustomAlertDialog represents a dialog for alerting the user with a custom icon or message
 *
 * CustomAlertFactory shows a custom alert
 *
 * It includes:
 * <ul>
 * <li>dialog</li>
 * <li>title</li>
 * <li>failureButton</li>
 * <li>successButton</li>
 * </ul>
 */
public final class CustomAlertDialog {

    /**
     * Set by setFailureButton and setSuccessButton. Both stay null until then, and the factory may
     * pass null.
     */
    public me.a_2<ae.m_2> failureHandler;
    public me.a_2<ae.m_2> successHandler;

    /**
     * Constructs the CustomAlertDialog; caching the static instance
     *
     * @param ctx
     * @param isHorizontalLayout Tells if the horizontal layout is used instead of the vertical one
     */
    public CustomAlertDialog(Context ctx, boolean isHorizontalLayout) {
        super();

        // Both branches differ only in the layout id. Each layout must contain titleTV, messageTV,
        // failureButton, successButton and iconIV; middleButton may be absent.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.TransparentDialog);
        LayoutInflater inflater;
        if (isHorizontalLayout) {
            inflater = LayoutInflater.from(ctx);
            int layoutId = R.layout.layout_custom_alert_horizontal;
            View view = inflater.inflate(layoutId, null);
            builder.setView(view);

            View titleView = view.findViewById(R.id.titleTV);
            title = (TextView) titleView;

            View messageView = view.findViewById(R.id.messageTV);
            message = (TextView) messageView;

            View failButtonView = view.findViewById(R.id.failureButton);
            failureButton = (Button) failButtonView;

            View successButtonView = view.findViewById(R.id.successButton);
            successButton = (Button) successButtonView;

            View iconView = view.findViewById(R.id.iconIV);
            ImageView icon = (ImageView) iconView;
            middleButton = view.findViewById(R.id.middleButton);

            // The failure button and icon start hidden. setFailureButton shows the failure button
            // again, but nothing here ever shows the icon.
            CommonUtilsKt.setGone(failureButton);
            CommonUtilsKt.setGone(icon);

            if (middleButton != null) {
                CommonUtilsKt.setGone(middleButton);
            }
        } else {
            inflater = LayoutInflater.from(ctx);
            int layoutId = R.layout.layout_custom_alert;
            View view = inflater.inflate(layoutId, null);
            builder.setView(view);

            View titleView = view.findViewById(R.id.titleTV);
            title = (TextView) titleView;

            View messageView = view.findViewById(R.id.messageTV);
            message = (TextView) messageView;

            View failButtonView = view.findViewById(R.id.failureButton);
            failureButton = (Button) failButtonView;

            View successButtonView = view.findViewById(R.id.successButton);
            successButton = (Button) successButtonView;

            View iconView = view.findViewById(R.id.iconIV);
            ImageView icon = (ImageView) iconView;
            middleButton = view.findViewById(R.id.middleButton);

            CommonUtilsKt.setGone(failureButton);
            CommonUtilsKt.setGone(icon);

            if (middleButton != null) {
                CommonUtilsKt.setGone(middleButton);
            }
        }

        // Both listeners receive this dialog. The success button is never hidden, so it is always
        // visible.
        this.successButton.setOnClickListener(new ClickDispatcher(7, this));
        this.failureButton.setOnClickListener(new ViewClickHandler(5, this));

        // stays null when the activity is finishing or showing fails
        AlertDialog shownDialog = null;
        // If show throws, the exception is only printed and dialog stays null, so every later use
        // of dialog must check for null.
        try {
            BaseActivity activity = ctx instanceof BaseActivity ? (BaseActivity) ctx : null;

            // A context that is not a BaseActivity is always shown. Only a finishing BaseActivity
            // skips showing.
            if (activity == null || !activity.isFinishing()) {
                AlertDialog createdDialog = builder.create();
                createdDialog.show();
                shownDialog = createdDialog;
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        this.dialog = shownDialog;

        // instance is replaced by every construction, even one whose dialog was never shown.
        instance = this;
    }

    /**
     * Sets the message and title for the alert; empty texts hide their views
     *
     * @param text
     * @param alertTitle The title of the alert.
     */
    public final void setMessage(String text, String alertTitle) {
        // text must not be null because length is called on it. alertTitle may be null, which
        // hides the title like an empty string does.
        if (text.length() == 0) {
            CommonUtilsKt.setGone(message);
        } else {
            CommonUtilsKt.setVisible(message);
            message.setText(text);
        }

        if (alertTitle != null && alertTitle.length() != 0) {
            CommonUtilsKt.setVisible(title);
            title.setText(alertTitle);
        } else {
            CommonUtilsKt.setGone(title);
        }
    }

    /**
     * Sets the message text for the alert with clickable links
     *
     * @param text
     */
    public final void setMessageText(SpannableString text) {
        message.setText(text);
        CommonUtilsKt.setVisible(message);
        // LinkMovementMethod is needed for ClickableSpans in the text to react to taps.
        message.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * Sets the title for failure button with a label and a handler
     *
     * @param label
     * @param handler
     */
    public final void setFailureButton(String label, me.a_2<ae.m_2> handler) {
        this.failureButton.setText(label);
        CommonUtilsKt.setVisible(this.failureButton);
        this.failureHandler = handler;
    }

    /**
     * Sets the title for success button with a label and a handler
     *
     * @param label
     * @param handler
     */
    public final void setSuccessButton(String label, me.a_2<ae.m_2> handler) {
        // Only the label and handler change here; visibility is left as the constructor set it.
        this.successButton.setText(label);
        this.successHandler = handler;
    }

    /**
     * Sets whether the alert can be cancelled
     *
     * @param isDeleteable
     */
    public final void setDismissible(boolean isDeleteable) {
        // Has the same effect as setCancelable. Both do nothing when the dialog was not shown.
        if (dialog != null) {
            dialog.setCancelable(isDeleteable);
        }
    }

    public final void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    // instance data
    public final TextView title;
    public final TextView message;
    public final Button failureButton;
    public final Button successButton;
    public final AppCompatButton middleButton;
    public final AlertDialog dialog;

    /**
     * Static handler for returning the instance of CustomAlertDialog
     */
    public final static class CustomAlertFactory {
        public static CustomAlertDialog show(Context ctx, String message,
                                             String title, String btnTitle, me.a_2<ae.m_2> handler, int mask) {
            // Mask bits override the passed arguments: 4 drops the title, 8 uses the uppercased ok
            // string, 16 drops the handler. For example, mask 12 gives no title and the default
            // label. Other bits are ignored.
            if ((mask & 4) != 0) {
                title = null;
            }

            if ((mask & 8) != 0) {
                // Locale.ROOT keeps the uppercasing independent of the device locale, for example
                // the Turkish dotted and dotless i.
                btnTitle = ctx.getString(R.string.ok).toUpperCase(Locale.ROOT);
            }

            if ((mask & 16) != 0) {
                handler = null;
            }

            // The factory always uses the vertical layout.
            CustomAlertDialog dialog = new CustomAlertDialog(ctx, false);
            // set content
            dialog.setMessage(message, title);
            dialog.setSuccessButton(btnTitle, handler);

            // with a handler, the alert cannot be cancelled
            if (handler != null) {
                // Without a handler the dialog keeps the builder's default and stays cancelable.
                dialog.setCancelable(false);
            }

            return dialog;
        }
    }

    /**
     * The most recently constructed CustomAlertDialog
     */
    public static CustomAlertDialog instance;
}
