/*
 * Same data flow as MovieBasicAdapter but binding into a grid row: onCreateViewHolder inflates
 * item_movie_basic_grid and caches the title, image and container views in MovieGridHolder, and
 * onBindViewHolder sets the title, loads or defaults the image, and wires a click listener for the
 * position. The movie list is the caller's own instance, read on every count and bind.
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

public final class MovieGridAdapter extends RecyclerView.Adapter {
    public final ArrayList<Movie> movies;

    public MovieGridAdapter(ArrayList<Movie> movies) {
        super();
        this.movies = movies;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only MovieGridHolder.
        MovieGridHolder holder = (MovieGridHolder) viewHolder;
        TextView title = holder.title;
        if (title != null) {
            title.setText(this.movies.get(position).title);
        }
        // areEqual is null-safe, so a null picture reaches the second test instead of throwing; a
        // null or empty picture gets the default drawable.
        if (!Intrinsics.areEqual(this.movies.get(position).picture, "")
                && this.movies.get(position).picture != null) {
            ImageView image = holder.image;
            // Loaded with Picasso's default fade and memory cache and a null callback.
            com.squareup.picasso.Picasso.with(image.getContext()).load(this.movies.get(position).picture).into(holder.image, null);
        } else {
            // No picture: show the default drawable
            RoundedImageView image = holder.image;
            image.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.default_image));
        }
        LinearLayout container = holder.getContainer();
        if (container != null) {
            container.setOnClickListener(new MovieBasicClickListener(this, holder, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_basic_grid, parent, false);
        return new MovieGridHolder(v);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public static final class MovieGridHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RoundedImageView image;
        /**
         * Not final, unlike title and image, so it can be reassigned after construction.
         */
        public LinearLayout container;

        public MovieGridHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ViewIds.nowPlayingTitle);
            image = itemView.findViewById(ViewIds.nowPlayingImage);
            container = itemView.findViewById(ViewIds.movieBasicGrid);
        }

        public final LinearLayout getContainer() {
            return container;
        }
    }
}
