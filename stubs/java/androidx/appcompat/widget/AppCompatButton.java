// Stand-in for AndroidX AppCompatButton (androidx.appcompat, not served here: it needs its own resources); the framework Button does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatButton extends android.widget.Button {
    public AppCompatButton(Context context) { super(context); }

    public AppCompatButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public AppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
