/*
 * Binds Favorite records to rows whose icon, title and description are stored as resource names
 * and turned into ids at bind time. Taps go to one listener set through setOnClickListener. The
 * list is kept by reference, so changes to it show only after the adapter is notified.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.database.Favorite;
import com.meltefen.databinding.ItemFavoriteBinding;

import java.util.List;

/**
 * The list of FavoriteActivity: icon, title, description and a star that shows whether the menu
 * item is a favourite. A tap on a row reports its position.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {

    private final Context context;
    private final List<Favorite> favorites;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(int position);
    }

    public FavoriteAdapter(Context context, List<Favorite> favorites) {
        this.context = context;
        this.favorites = favorites;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFavoriteBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Favorite favorite = favorites.get(position);
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        // getIdentifier returns 0 for a name with no matching resource, and setText with id 0
        // throws Resources.NotFoundException, so every stored title and description name must
        // match an existing string.
        holder.binding.ivIcon.setImageResource(resources.getIdentifier(favorite.getIcon(), "drawable", packageName));
        holder.binding.tvTitle.setText(resources.getIdentifier(favorite.getTitle(), "string", packageName));
        holder.binding.tvDescription.setText(resources.getIdentifier(favorite.getDescription(), "string", packageName));
        holder.binding.ivStar.setSelected(favorite.isFavorite());
        // The position is read with getAdapterPosition at tap time rather than taken from the
        // bind, so the reported index stays right after items move; setOnClickListener must be
        // called before the first tap.
        holder.itemView.setOnClickListener(v -> onClickListener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFavoriteBinding binding;

        ViewHolder(ItemFavoriteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
