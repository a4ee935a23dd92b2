/*
 * Binds NewsModel items to rows, loads each thumbnail with Picasso and passes the item's news id
 * to the single listener on a tap. A null list counts as empty.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.api.model.NewsList.Body.GetNewsResponse.GetNewsResult.News.NewsModel;
import com.meltefen.databinding.ItemNewsBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

/** The news strip of the guest home: thumbnail and title; a tap reports the news id. */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private final Context context;
    private final List<NewsModel> news;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onNewsItemClick(String newsId);
    }

    public NewsAdapter(Context context, List<NewsModel> news) {
        this.context = context;
        this.news = news;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNewsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewsModel item = news.get(position);
        holder.binding.tvTitle.setText(item.getTitle());
        // Picasso loads asynchronously and cancels an earlier request on the same ImageView, so a
        // recycled row does not end up showing an older thumbnail.
        Picasso.get().load(item.getThumbnailURL()).into(holder.binding.ivImage);
        // The item is captured when the row is bound, so the id reported is that of the item
        // shown; setOnClickListener must be called before the first tap.
        holder.itemView.setOnClickListener(v -> onClickListener.onNewsItemClick(item.getNewsID()));
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be created before the news has loaded.
        return news == null ? 0 : news.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemNewsBinding binding;

        ViewHolder(ItemNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
