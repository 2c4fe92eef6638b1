package app.util.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.fenrezo.pricing.R;

/**
 * Arrow popup that holds the backup list: an up arrow, a scrolling container and a down arrow.
 * The settings screen adds the list to container, places the window and shows it.
 */
public class BackupPopup {
    public final Context context;
    public final int style;
    public final PopupWindow popupWindow;
    public final WindowManager windowManager;
    public final LinearLayout rootView;
    public final ImageView arrowUp;
    public final ImageView arrowDown;
    public final ScrollView scroller;
    public final FrameLayout container;
    public View contentView;
    public Drawable background;
    public boolean dismissed = true;
    public boolean alwaysBelow = false;
    public int rootWidth = 0;
    public int screenWidth;
    public int width = -1;

    public BackupPopup(Context context, int style) {
        this.context = context;
        this.style = style;
        popupWindow = new PopupWindow(context);
        popupWindow.setOnDismissListener(() -> dismissed = true);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        arrowUp = new ImageView(context);
        arrowUp.setId(R.id.arrow_up);
        arrowUp.setImageResource(android.R.drawable.arrow_up_float);
        arrowDown = new ImageView(context);
        arrowDown.setId(R.id.arrow_down);
        arrowDown.setImageResource(android.R.drawable.arrow_down_float);
        scroller = new ScrollView(context);
        container = new FrameLayout(context);
        scroller.addView(container);
        rootView.addView(arrowUp, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(arrowDown, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = rootView;
    }
}
