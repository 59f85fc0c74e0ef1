/*
 * Base RecyclerView adapter where each row is the data-binding layout from getLayoutId(), inflated
 * once per holder. Binding a row looks up items[position] and calls bindItem, then bindPreview,
 * with the same binding, item and position. Subclasses fill views in the first and attach
 * listeners in the second.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter over {@link #items}, each row a data-binding layout. The context of the list is kept
 * for subclasses that load images.
 */
public abstract class BindingAdapter<T> extends RecyclerView.Adapter<BindingAdapter.Holder> {
    public Context context;
    public final ArrayList<T> items = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void bindItem(ViewDataBinding binding, T obj, int position);

    public abstract void bindPreview(ViewDataBinding binding, T obj, int position);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent of each newly created holder, so it stays null until the first row
        // is created.
        context = parent.getContext();
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = items.get(position);
        bindItem(holder.binding, item, position);
        bindPreview(holder.binding, item, position);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
