/*
 * Abstract holder for a card that shows an avatar, a name and a RecyclerView. Its constructor
 * accepts seven views from a subclass and keeps four of them in final fields: the avatar, the name
 * text, the list and the card. It has no inflate helper or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCardBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final TextView nameText;
    public final RecyclerView listView;
    public final CardView cardView;

    public RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView nameText, TextView descEditText, ImageView descImage, RecyclerView listView, ImageView imageView, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.listView = listView;
        this.cardView = cardView;
    }

}
