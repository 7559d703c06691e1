/*
 * Feeds a RecyclerView from a list of movies: onCreateViewHolder inflates one row and looks up its
 * views once in the holder, and onBindViewHolder fills the title and image for a position and
 * attaches a click listener to the row container. The adapter keeps the caller's list by
 * reference, so getItemCount and every bind read its current contents, and a change to the list
 * shows once the RecyclerView is told to redraw.
 */
package app.moviedetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.mymovie.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds like MovieGridAdapter but with its own layout and click listener, and it calls noFade() and
 * skipMemoryCache() on the image request before giving it the view.
 */
public final class MovieBasicAdapter extends RecyclerView.Adapter {
    public final ArrayList<Movie> movies;

    public MovieBasicAdapter(ArrayList<Movie> movies) {
        super();
        this.movies = movies;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MovieBasicHolder.
        MovieBasicHolder holder = (MovieBasicHolder) viewHolder;
        TextView title = holder.title;
        if (title != null) {
            title.setText(this.movies.get(position).title);
        }
        // A picture that is null or the empty string falls to the default drawable; only a
        // non-empty URL is handed to Picasso.
        if (!Intrinsics.areEqual(this.movies.get(position).picture, "")
                && this.movies.get(position).picture != null) {
            ImageView image = holder.image;
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(image.getContext()).load(this.movies.get(position).picture);
            request.noFade();
            request.skipMemoryCache();
            request.into(holder.image, null);
        } else {
            // No picture: show the default drawable
            RoundedImageView image = holder.image;
            image.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.default_image));
        }
        LinearLayout container = holder.getContainer();
        if (container != null) {
            // A fresh listener on each bind captures this adapter, the holder and the bound
            // position, replacing whatever listener a recycled row still carried.
            container.setOnClickListener(new MovieClickListener(this, holder, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to its
        // parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_basic, parent, false);
        return new MovieBasicHolder(v);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public static final class MovieBasicHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RoundedImageView image;
        public final LinearLayout container;

        public MovieBasicHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.nowPlayingTitle);
            image = itemView.findViewById(ViewIds.nowPlayingImage);
            container = itemView.findViewById(ViewIds.itemMovieBasic);
        }

        public final LinearLayout getContainer() {
            return container;
        }
    }
}
