// Stand-in for a merged runnable the code's build placed in androidx.fragment.app (kind picks the
// body): 14 fills the search history chips, 15 restores the venue page's scroll offset.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import app.search.handlers.ClickDispatcher;
import app.search.handlers.SearchMapConfig;
import app.ui.binding.ProductScreenBinding;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;
import java.util.List;

public final class g_2 implements Runnable {
    private final Object first;
    private final int kind;
    private final Object second;

    public g_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                SearchMapConfig config = (SearchMapConfig) first;
                config.container.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(config.context);
                for (Object entry : (List<?>) second) {
                    String keyword = String.valueOf(entry);
                    View chip = inflater.inflate(R.layout.layout_chip_text_campigns_with_icon, config.container, false);
                    TextView title = chip.findViewById(R.id.titleTV);
                    View icon = chip.findViewById(R.id.iconIV);
                    if (title != null) title.setText(keyword);
                    if (icon != null) icon.setVisibility(View.GONE);
                    chip.setTag(keyword);
                    chip.setOnClickListener(new ClickDispatcher(0, config));
                    config.container.addView(chip);
                }
                break;
            }
            case 15: {
                ProductScreenBinding binding = (ProductScreenBinding) first;
                VenueOverviewFragment fragment = (VenueOverviewFragment) second;
                binding.scrollView.scrollTo(0, fragment.getViewModel().startMinute);
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
