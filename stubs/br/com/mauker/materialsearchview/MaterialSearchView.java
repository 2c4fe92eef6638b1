/*
 * Stand-in for MaterialSearchView (not served here), written from the app's callers: a search bar
 * over a tint that opens and closes, hands typed and submitted queries to its listeners, and offers
 * the queries submitted before as suggestions.
 */
package br.com.mauker.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import br.com.mauker.materialsearchview.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewOpened();

        void onSearchViewClosed();
    }

    /** Told of the back button when the view is set not to close on it. */
    public interface OnSearchBackListener {
        void onSearchBacked();
    }

    private final LinearLayout searchBar;
    private final EditText queryInput;
    private final ProgressBar progress;
    private final ListView suggestionList;
    private final List<String> history = new ArrayList<>();
    private final ArrayAdapter<String> suggestions;

    private boolean open;
    private boolean closeOnTintClick;
    private boolean backNotClose;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;
    private OnSearchBackListener searchBackListener;
    private OnItemClickListener itemClickListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        searchBar = new LinearLayout(context);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        ImageButton back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        back.setBackground(null);
        back.setOnClickListener(v -> {
            if (backNotClose && searchBackListener != null) searchBackListener.onSearchBacked();
            else closeSearch();
        });
        queryInput = new EditText(context);
        queryInput.setSingleLine(true);
        queryInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryInput.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showSuggestions(s.toString());
                if (queryTextListener != null) queryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        searchBar.addView(back);
        searchBar.addView(queryInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        searchBar.addView(progress);
        suggestions = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        suggestionList = new ListView(context);
        suggestionList.setAdapter(suggestions);
        suggestionList.setOnItemClickListener((parent, view, position, id) -> {
            if (itemClickListener != null) itemClickListener.onItemClick(position, view);
        });
        column.addView(searchBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(suggestionList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (closeOnTintClick) closeSearch();
        });
        setVisibility(GONE);
    }

    public void openSearch(boolean showKeyboard) {
        open = true;
        setVisibility(VISIBLE);
        if (showKeyboard) queryInput.requestFocus();
        if (searchViewListener != null) searchViewListener.onSearchViewOpened();
    }

    public void closeSearch() {
        if (!open) return;
        open = false;
        queryInput.setText("");
        setVisibility(GONE);
        if (searchViewListener != null) searchViewListener.onSearchViewClosed();
    }

    public boolean isOpen() {
        return open;
    }

    /** Puts the query in the box, and submits it when asked. */
    public void setQuery(String query, boolean submit) {
        queryInput.setText(query);
        queryInput.setSelection(queryInput.length());
        if (submit) submit();
    }

    /** The suggestion shown at that position of the list. */
    public String getSuggestionAtPosition(int position) {
        return suggestions.getItem(position);
    }

    /** A submitted query joins the suggestions; the view closes unless the listener handles it. */
    private void submit() {
        String query = queryInput.getText().toString();
        if (query.trim().isEmpty()) return;
        if (!history.contains(query)) {
            history.add(0, query);
            showSuggestions(query);
        }
        if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(query)) closeSearch();
    }

    /** Lists the earlier queries that contain the text. */
    private void showSuggestions(String text) {
        suggestions.clear();
        for (String query : history) if (query.contains(text)) suggestions.add(query);
    }

    public void setProgress(boolean show) {
        progress.setVisibility(show ? VISIBLE : GONE);
    }

    public void setHint(CharSequence hint) {
        queryInput.setHint(hint);
    }

    public void setCloseOnTintClick(boolean close) {
        closeOnTintClick = close;
    }

    public void setSearchBarHeight(int height) {
        searchBar.setMinimumHeight(height);
    }

    /** Whether opening and closing animate; this stand-in shows and hides at once. */
    public void setShouldAnimate(boolean animate) {
    }

    public void setSuggestionBackground(int resource) {
        suggestionList.setBackgroundResource(resource);
    }

    public void setSearchBarColor(int color) {
        searchBar.setBackgroundColor(color);
    }

    /** With true, the back button tells the back listener instead of closing the view. */
    public void setBackNotClose(boolean backNotClose) {
        this.backNotClose = backNotClose;
    }

    public void setSearchBackListener(OnSearchBackListener listener) {
        searchBackListener = listener;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
