package app.cuisines;

import java.util.List;

import cuisine.Cuisine;

/**
 * Result of one cuisine page (null on failure): appends it to the view model, moves the offset on,
 * clears the loading flag and hands the page to the screen.
 */
public final class ApiCallback extends ne.l_2<ae.m_2> implements me.l_2<List<Cuisine>, ae.m_2> {
    public final CuisinesViewModel viewModel;
    public final CuisinesCallback callback;

    public ApiCallback(CuisinesViewModel viewModel, CuisinesCallback callback) {
        super(1);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public Object l(List<Cuisine> page) {
        viewModel.isLoading = false;
        if (page != null) {
            viewModel.cuisines.addAll(page);
            viewModel.offset += page.size();
        }
        callback.invoke(page);
        return ae.m_2.a;
    }
}
