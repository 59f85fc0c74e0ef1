package adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.edge.lighting.ledlight.R;

import java.util.ArrayList;
import java.util.List;

import databinding.ItemColorBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two modes. Single colours (`colors` set): one round swatch each (item_color), a tap goes to
 * `itemListener`. Colour sets (`setData`): a row of 1-4 swatches (item_1_color..item_4_color by
 * set size), the selected row marked, a tap goes to `onColorClick` with the set and its position.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
  /** Told of a tap on a single colour. */
  public interface ItemListener {
    void onItemClick(int position);
  }

  private static final int[] SET_LAYOUTS = {R.layout.item_1_color, R.layout.item_2_color, R.layout.item_3_color, R.layout.item_4_color};

  public ArrayList<String> colors;
  public ItemListener itemListener;
  public Function2<String[], Integer, Unit> onColorClick;
  private List<String[]> data = new ArrayList<>();
  private int selectedPosition = -1;

  public void setData(List<String[]> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return colors != null ? colors.size() : data.size();
  }

  @Override
  public int getItemViewType(int position) {
    return colors != null ? 0 : data.get(position).length;
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    int layout = viewType == 0 ? R.layout.item_color : SET_LAYOUTS[viewType - 1];
    return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    if (colors != null) {
      GradientDrawable swatch = new GradientDrawable();
      swatch.setShape(GradientDrawable.OVAL);
      swatch.setColor(Color.parseColor(colors.get(position)));
      ((ItemColorBinding) holder.binding).viewColor.setBackground(swatch);
      holder.itemView.setOnClickListener(v -> {
        if (itemListener != null) itemListener.onItemClick(holder.getBindingAdapterPosition());
      });
      return;
    }
    String[] set = data.get(position);
    // The swatches are the row's children, in the set's order.
    ViewGroup row = (ViewGroup) holder.itemView;
    for (int i = 0; i < set.length; i++) {
      row.getChildAt(i).setBackgroundColor(Color.parseColor(set[i]));
    }
    row.setSelected(position == selectedPosition);
    holder.itemView.setOnClickListener(v -> {
      if (onColorClick != null) onColorClick.invoke(set, holder.getBindingAdapterPosition());
    });
  }

  public static class Holder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    Holder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
