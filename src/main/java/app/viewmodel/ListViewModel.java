/*
 * Sets up item, selection and loading holders as four t_2 instances, seeding three of them through
 * j with two empty lists and false.
 */
package app.viewmodel;

import androidx.lifecycle.t_2;

import app.actions.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ListViewModel extends SearchViewModel {

    public ListViewModel(ListRepository repository) {
        t_2<List<String>> _items = new t_2();
        t_2<List<String>> _selected = new t_2();
        t_2<Boolean> _isLoading = new t_2();
        new t_2<>();
        _items.j(new ArrayList<>());
        _selected.j(new ArrayList<>());
        _isLoading.j(false);
    }
}
