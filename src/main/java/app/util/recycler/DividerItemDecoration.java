package app.util.recycler;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.main.base.ui.sticky.StickyHeaderInterface;

/**
 * Keeps the header of the group at the top of the list drawn over the rows while they scroll; the
 * next header pushes it up as it arrives.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final StickyHeaderInterface listener;

    public DividerItemDecoration(StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        View topChild = parent.getChildAt(0);
        if (topChild == null) return;
        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) return;

        int headerPosition = listener.findHeaderPosition(topPosition);
        View header = LayoutInflater.from(parent.getContext()).inflate(listener.getHeaderLayoutRes(headerPosition), parent, false);
        listener.bindStickyHeader(header, headerPosition);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        header.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width),
                ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // The first row whose top reaches the header's bottom edge; if it is the next header, the
        // sticky one moves up with it.
        float offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > header.getHeight() && child.getTop() <= header.getHeight()) {
                int position = parent.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position != headerPosition && listener.isHeader(position)) {
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        header.draw(c);
        c.restore();
    }
}
