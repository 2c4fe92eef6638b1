/*
 * Shows saved factors in a RecyclerView, one data-bound row per entry. Each holder binds the entry
 * at its position to the row layout. A tap on the row's card asks the hosting MainActivity to open
 * the detail screen for that entry's post id and title, with the flag false.
 */
package app.adapter;

import app.ui.holder.BaseViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FactorTagRowBinding;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.FactorModel_Save;

import java.util.List;

public class FactorAdapter extends RecyclerView.Adapter {
  public List<FactorModel_Save> items;

  public FactorAdapter(List<FactorModel_Save> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * The cast holds because onCreateViewHolder only creates FactorViewHolder, which is a
   * BaseViewHolder.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ((BaseViewHolder) viewHolder).bind(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    FactorTagRowBinding binding =
        FactorTagRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new FactorViewHolder(binding);
  }

  public class FactorViewHolder extends BaseViewHolder {

    public FactorTagRowBinding binding;

    public FactorViewHolder(FactorTagRowBinding itemView) {
      super(itemView.getRoot());
      this.binding = itemView;
    }

    @Override
    public void bind(int position) {
      binding.setFactor(items.get(position));
      // The row's context must be a MainActivity, or this cast throws when the card is tapped; the
      // position is the one captured at bind time.
      binding.card.setOnClickListener(
          view -> {
            ((MainActivity) binding.getRoot().getContext())
                .openDetailFragment(items.get(position).getPost_id(), items.get(position).getTitle(), false);
          });
      binding.executePendingBindings();
    }
  }
}
